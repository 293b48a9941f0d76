// Stand-in for Minecraft 1.21.1's block.enums.ChestType.
package net.minecraft;

public enum class_2745 {
    field_12569, field_12574, field_12571
}
