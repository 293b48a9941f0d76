/*
 * Registers the mod's blocks under the raltavio namespace, each as a static field created when the
 * class loads; register() only makes the class load.
 */
package net.raltavio.block;

import net.raltavio.block.block.custom.DraugrAltarBlock;
import net.raltavio.block.block.custom.FrostTrapBlock;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class ModBlocks {
    /**
     * Settings are copied from a vanilla block, then hardness 50 and blast resistance 1200 are
     * set, and method_22488 marks the altar as not opaque.
     */
    public static final class_2248 DRAUGR_ALTAR = register("draugr_altar",
            new DraugrAltarBlock(class_4970.class_2251.method_9630(class_2246.field_10340).method_9629(50.0F, 1200.0F).method_22488()));

    /**
     * The dungeon trap and the player's trap share a block class and base settings. The player's
     * trap has hardness 3 and resistance 6 instead of 50 and 1200, and passing true makes it
     * player-owned.
     */
    public static final class_2248 FROST_TRAP = register("frost_trap",
            new FrostTrapBlock(class_4970.class_2251.method_9630(class_2246.field_10340).method_9629(50.0F, 1200.0F), false));
    public static final class_2248 PLAYER_FROST_TRAP = register("player_frost_trap",
            new FrostTrapBlock(class_4970.class_2251.method_9630(class_2246.field_10340).method_9629(3.0F, 6.0F), true));

    private ModBlocks() {
    }

    public static void register() {
    }

    /**
     * Registers the block under raltavio:path and returns it, so each field holds the registered
     * instance.
     */
    private static class_2248 register(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("raltavio", path), block);
    }
}
