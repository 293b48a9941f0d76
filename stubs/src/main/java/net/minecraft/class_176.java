// Stand-in for Minecraft 1.21.1's loot.context.LootContextType.
package net.minecraft;

public record class_176(class_2960 id) {
}
