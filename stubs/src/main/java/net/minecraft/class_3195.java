// Stand-in for Minecraft 1.21.1's world.gen.structure.Structure.
package net.minecraft;

public abstract class class_3195 {
}
