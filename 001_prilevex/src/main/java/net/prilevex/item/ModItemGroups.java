/*
 * Builds and registers one item group under prilevex:elder_scrolls_core while the class
 * initialises, with a translated title and a dwarven oil icon. Its entry callback lists the mod's
 * plants, standing stones and ingredients, each soul gem both empty and full, and every potion in
 * the potion registry whose namespace is prilevex in three forms. register only logs, but calling
 * it forces the static field to be built.
 */
package net.prilevex.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.prilevex.PrileVex;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class ModItemGroups {
    public static final class_1761 ELDER_SCROLLS_CORE = class_2378.method_10230(class_7923.field_44687,
            class_2960.method_60655("prilevex", "elder_scrolls_core"),
            FabricItemGroup.builder()
                    .method_47321(class_2561.method_43471("itemgroup.prilevex.elder_scrolls_core"))
                    .method_47320(() -> new class_1799(ModItems.DWARVEN_OIL))
                    .method_47317((displayContext, entries) -> {
                        // Entries are appended in the order of these calls, so reordering the
                        // calls reorders the listed entries.
                        entries.method_45421(ModItems.GLOWING_WALL_MUSHROOM);
                        entries.method_45421(ModItems.CRIMSON_NIRNROOT);
                        entries.method_45421(ModItems.NIRNROOT);
                        entries.method_45421(ModItems.DEATHBELL);
                        entries.method_45421(ModItems.HANGING_MOSS);
                        entries.method_45421(ModItems.LOVER_STANDING_STONE);
                        entries.method_45421(ModItems.WARRIOR_STANDING_STONE);
                        entries.method_45421(ModItems.RANGER_STANDING_STONE);
                        entries.method_45421(ModItems.THIEF_STANDING_STONE);
                        entries.method_45421(ModItems.STRIDER_STANDING_STONE);
                        entries.method_45421(ModItems.TRAVELER_STANDING_STONE);
                        entries.method_45421(ModItems.DWARVEN_OIL);
                        entries.method_45421(ModItems.ECTOPLASM);
                        entries.method_45421(ModItems.FIRE_SALT);
                        entries.method_45421(ModItems.LOCKPICK);
                        // Each gem contributes two stacks: the empty item and a copy filled to
                        // capacity.
                        addSoulGemVariants(entries, ModItems.LESSER_SOUL_GEM);
                        addSoulGemVariants(entries, ModItems.COMMON_SOUL_GEM);
                        addSoulGemVariants(entries, ModItems.GREATER_SOUL_GEM);
                        addSoulGemVariants(entries, ModItems.SUBLIME_SOUL_GEM);
                        // Filtering on the id namespace keeps potions from any other namespace out
                        // of the group.
                        class_7923.field_41179.method_10220()
                                .filter(potion -> class_7923.field_41179.method_10221(potion).method_12836().equals("prilevex"))
                                .forEach(potion -> addPotionVariants(entries, potion));
                    })
                    .method_47324());

    private ModItemGroups() { }
    public static void register() { PrileVex.LOGGER.info("Registering item group for {}", "prilevex"); }
    /**
     * Passing Integer.MAX_VALUE fills the gem because addSouls caps the amount at capacity minus
     * the current souls, so a fresh lesser gem ends with 80. The cast requires item to be a
     * SoulGemItem.
     */
    private static void addSoulGemVariants(class_1761.class_7704 entries, class_1792 item) { entries.method_45421(item); class_1799 filledStack = new class_1799(item); ((SoulGemItem) item).addSouls(filledStack, Integer.MAX_VALUE); entries.method_45420(filledStack); }
    /**
     * The same potion holder is wrapped by class_1844.method_57400 into stacks of three items:
     * field_8574, field_8436 and field_8150.
     */
    private static void addPotionVariants(class_1761.class_7704 entries, class_1842 potion) { class_6880<class_1842> entry = class_7923.field_41179.method_47983(potion); entries.method_45420(class_1844.method_57400(class_1802.field_8574, entry)); entries.method_45420(class_1844.method_57400(class_1802.field_8436, entry)); entries.method_45420(class_1844.method_57400(class_1802.field_8150, entry)); }
}
