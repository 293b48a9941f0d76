// Stand-in for Minecraft 1.21.1's nbt.NbtElement.
package net.minecraft;

public interface class_2520 {
    byte getType();
    class_2520 method_10707();
}
