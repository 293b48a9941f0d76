// Stand-in for Minecraft 1.21.1's client.particle.ParticleTextureSheet.
package net.minecraft;

public enum class_3999 {
    field_17828, field_17829
}
