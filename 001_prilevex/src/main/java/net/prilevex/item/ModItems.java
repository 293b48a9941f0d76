/*
 * Creates and registers every prilevex item in class_7923.field_41178 as the class initialises,
 * using one helper per item kind: alchemy ingredients, ingredient block items, plain block items,
 * soul gems and a plain item. The two ingredient helpers attach the shared ALCHEMY_FOOD component.
 * register then adds items to two existing groups through ItemGroupEvents, and ModItemGroups reads
 * these fields for its own group.
 */
package net.prilevex.item;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.prilevex.block.ModBlocks;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class ModItems {
    /**
     * One food component instance, shared by every item made through register and
     * registerBlockItem.
     */
    private static final class_4174 ALCHEMY_FOOD = new class_4174(1, 0.25F, true, 1.6F, Optional.empty(), List.of());

    /**
     * Static fields initialise from top to bottom, so items register in this order, and reading
     * ModBlocks fields here triggers ModBlocks initialisation if it has not yet run.
     */
    public static final class_1792 GLOWING_WALL_MUSHROOM = registerBlockItem("glowing_wall_mushroom", ModBlocks.GLOWING_WALL_MUSHROOM);
    public static final class_1792 CRIMSON_NIRNROOT = registerBlockItem("crimson_nirnroot", ModBlocks.CRIMSON_NIRNROOT);
    public static final class_1792 NIRNROOT = registerBlockItem("nirnroot", ModBlocks.NIRNROOT);
    public static final class_1792 DEATHBELL = registerBlockItem("deathbell", ModBlocks.DEATHBELL);
    public static final class_1792 HANGING_MOSS = registerBlockItem("hanging_moss", ModBlocks.HANGING_MOSS);
    /**
     * Standing stones use plain block items, so unlike the plants above they carry no food
     * component.
     */
    public static final class_1792 STANDING_STONE = registerPlainBlockItem("standing_stone", ModBlocks.STANDING_STONE);
    public static final class_1792 LOVER_STANDING_STONE = registerPlainBlockItem("lover_standing_stone", ModBlocks.LOVER_STANDING_STONE);
    public static final class_1792 WARRIOR_STANDING_STONE = registerPlainBlockItem("warrior_standing_stone", ModBlocks.WARRIOR_STANDING_STONE);
    public static final class_1792 RANGER_STANDING_STONE = registerPlainBlockItem("ranger_standing_stone", ModBlocks.RANGER_STANDING_STONE);
    public static final class_1792 THIEF_STANDING_STONE = registerPlainBlockItem("thief_standing_stone", ModBlocks.THIEF_STANDING_STONE);
    public static final class_1792 STRIDER_STANDING_STONE = registerPlainBlockItem("strider_standing_stone", ModBlocks.STRIDER_STANDING_STONE);
    public static final class_1792 TRAVELER_STANDING_STONE = registerPlainBlockItem("traveler_standing_stone", ModBlocks.TRAVELER_STANDING_STONE);
    /**
     * These go through register(String), which builds an AlchemyIngredientItem, not through the
     * no-argument register below.
     */
    public static final class_1792 DWARVEN_OIL = register("dwarven_oil");
    public static final class_1792 ECTOPLASM = register("ectoplasm");
    public static final class_1792 FIRE_SALT = register("fire_salt");
    public static final class_1792 LOCKPICK = registerPlainItem("lockpick");
    /**
     * Capacity doubles with each tier, from 80 to 640, and the number is passed straight to
     * SoulGemItem.
     */
    public static final class_1792 LESSER_SOUL_GEM = registerSoulGem("lesser_soul_gem", 80);
    public static final class_1792 COMMON_SOUL_GEM = registerSoulGem("common_soul_gem", 160);
    public static final class_1792 GREATER_SOUL_GEM = registerSoulGem("greater_soul_gem", 320);
    public static final class_1792 SUBLIME_SOUL_GEM = registerSoulGem("sublime_soul_gem", 640);

    private ModItems() { }

    public static void register() {
        // The first group gets the plant block items and the six named standing stones.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
            entries.method_45421(GLOWING_WALL_MUSHROOM); entries.method_45421(CRIMSON_NIRNROOT); entries.method_45421(NIRNROOT);
            entries.method_45421(DEATHBELL); entries.method_45421(HANGING_MOSS); entries.method_45421(LOVER_STANDING_STONE);
            entries.method_45421(WARRIOR_STANDING_STONE); entries.method_45421(RANGER_STANDING_STONE);
            entries.method_45421(THIEF_STANDING_STONE); entries.method_45421(STRIDER_STANDING_STONE);
            entries.method_45421(TRAVELER_STANDING_STONE);
        });

        // The second group gets the ingredients, the lockpick and the soul gems; the gems appear
        // only as plain stacks here, unlike the empty and full pairs in ModItemGroups.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(CRIMSON_NIRNROOT); entries.method_45421(NIRNROOT); entries.method_45421(DEATHBELL);
            entries.method_45421(DWARVEN_OIL); entries.method_45421(ECTOPLASM); entries.method_45421(FIRE_SALT);
            entries.method_45421(LOCKPICK); entries.method_45421(LESSER_SOUL_GEM); entries.method_45421(COMMON_SOUL_GEM);
            entries.method_45421(GREATER_SOUL_GEM); entries.method_45421(SUBLIME_SOUL_GEM);
        });
    }

    /**
     * Overloads the no-argument register; every helper registers under the prilevex namespace and
     * returns the registered item.
     */
    private static class_1792 register(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("prilevex", path), new AlchemyIngredientItem(new class_1792.class_1793().method_19265(ALCHEMY_FOOD)));
    }

    private static class_1792 registerBlockItem(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("prilevex", path), new AlchemyIngredientBlockItem(block, new class_1792.class_1793().method_19265(ALCHEMY_FOOD)));
    }

    private static class_1792 registerPlainBlockItem(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("prilevex", path), new class_1747(block, new class_1792.class_1793()));
    }

    private static class_1792 registerSoulGem(String path, int capacity) {
        // Soul gems get method_7889 with 1, while registerPlainItem passes 64.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("prilevex", path), new SoulGemItem(capacity, new class_1792.class_1793().method_7889(1)));
    }

    private static class_1792 registerPlainItem(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("prilevex", path), new class_1792(new class_1792.class_1793().method_7889(64)));
    }
}
