// Stand-in for Minecraft 1.21.1's client.particle.SpriteProvider: the sprites of a particle type.
package net.minecraft;

public interface class_4002 {
    class_2960 method_18138(class_5819 random);
}
