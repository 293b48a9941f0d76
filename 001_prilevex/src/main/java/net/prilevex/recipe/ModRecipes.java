/*
 * Creates the one serializer for soul gem recipes, built from the constructor that takes only a
 * crafting category, and registers it under prilevex:soul_gem.
 */
package net.prilevex.recipe;

import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModRecipes {
    public static final class_1865<SoulGemRecipe> SOUL_GEM = new class_1866<>(SoulGemRecipe::new);

    private ModRecipes() {
    }

    public static void register() {
        class_2378.method_10230(class_7923.field_41189, class_2960.method_60655("prilevex", "soul_gem"), SOUL_GEM);
    }
}
