/*
 * Holds the registry key for the prilevex:soul_trap enchantment and reads that enchantment's level
 * on a stack.
 */
package net.prilevex.enchantment;

import net.prilevex.PrileVex;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class ModEnchantments {
    public static final class_5321<class_1887> SOUL_TRAP = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("prilevex", "soul_trap"));
    private ModEnchantments() { }
    public static void register() { PrileVex.LOGGER.info("Registering enchantments for {}", "prilevex"); }
    /**
     * The enchantment is looked up through the player's registry access; if it is absent there,
     * the Optional is empty and the level is 0, so callers need no null check.
     */
    public static int getSoulTrapLevel(class_1657 player, class_1799 stack) { return player.method_56673().method_30530(class_7924.field_41265).method_40264(SOUL_TRAP).map(enchantment -> class_1890.method_8225(enchantment, stack)).orElse(0); }
}
