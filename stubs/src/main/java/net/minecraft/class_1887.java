// Stand-in for Minecraft 1.21.1's enchantment.Enchantment: read from a data pack's enchantment JSON.
package net.minecraft;

public record class_1887(class_2561 description, int maxLevel) {
}
