// Stand-in for Minecraft 1.21.1's structure.pool.StructurePool.
package net.minecraft;

public class class_3785 {
}
