// Stand-in for Minecraft 1.21.1's block.enums.DoubleBlockHalf.
package net.minecraft;

public enum class_2756 {
    field_12609, field_12607
}
