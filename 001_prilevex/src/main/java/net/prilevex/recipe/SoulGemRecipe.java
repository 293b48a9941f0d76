/*
 * Custom crafting recipe that upgrades soul gems through four tiers, each matched against a fixed
 * 3x3 item layout. findResult is the single decision point: matches uses it to accept a grid and
 * craft calls it again to build the output, so the two agree. The lesser tier comes from plain
 * items, while each higher tier needs the previous gem in the centre slot.
 */
package net.prilevex.recipe;

import net.prilevex.item.ModItems;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;

public final class SoulGemRecipe extends class_1852 {
    /**
     * Patterns are read row by row, so index 4 is the centre, and matchesPattern compares index i
     * with grid slot i.
     */
    private static final class_1792[] LESSER_PATTERN = {
            class_1802.field_8759, class_1802.field_27063, class_1802.field_8759,
            class_1802.field_27063, class_1802.field_8696, class_1802.field_27063,
            class_1802.field_8759, class_1802.field_27063, class_1802.field_8759
    };

    /**
     * Each higher pattern has the gem from the tier below at its centre, giving the chain lesser,
     * common, greater, sublime.
     */
    private static final class_1792[] COMMON_PATTERN = {
            class_1802.field_8434, class_1802.field_27063, class_1802.field_8434,
            class_1802.field_27063, ModItems.LESSER_SOUL_GEM, class_1802.field_27063,
            class_1802.field_8434, class_1802.field_27063, class_1802.field_8434
    };

    private static final class_1792[] GREATER_PATTERN = {
            class_1802.field_22421, class_1802.field_27064, class_1802.field_22421,
            class_1802.field_27064, ModItems.COMMON_SOUL_GEM, class_1802.field_27064,
            class_1802.field_22421, class_1802.field_27064, class_1802.field_22421
    };

    private static final class_1792[] SUBLIME_PATTERN = {
            class_1802.field_37523, class_1802.field_27064, class_1802.field_37523,
            class_1802.field_8070, ModItems.GREATER_SOUL_GEM, class_1802.field_8070,
            class_1802.field_37523, class_1802.field_27064, class_1802.field_37523
    };

    public SoulGemRecipe(class_7710 category) {
        super(category);
    }

    public boolean matches(class_9694 inventory, class_1937 world) {
        return findResult(inventory) != null;
    }

    public class_1799 craft(class_9694 inventory, class_7225.class_7874 registries) {
        RecipeResult result = findResult(inventory);
        if (result == null) {
            return class_1799.field_8037;
        }

        // With no source stack the output is a fresh stack; otherwise it is built from the centre
        // gem stack with a count of 1. For example, a lesser gem in slot 4 with the COMMON_PATTERN
        // items around it yields one common gem built from that lesser gem's stack.
        return result.source().method_7960()
                ? new class_1799(result.output())
                : result.source().method_56701(result.output(), 1);
    }

    @Override
    public boolean method_8113(int width, int height) {
        // Accepts any grid of at least 3x3, but findResult only matches one exactly 3 wide and 3
        // tall.
        return width >= 3 && height >= 3;
    }

    @Override
    public class_1865<?> method_8119() {
        return ModRecipes.SOUL_GEM;
    }

    private static RecipeResult findResult(class_9694 inventory) {
        // Any other size gives null, which matches turns into false and craft into an empty stack.
        if (inventory.method_59991() != 3 || inventory.method_59992() != 3) {
            return null;
        }
        // Tiers are tried from lowest up and the first matching pattern wins.
        if (matchesPattern(inventory, LESSER_PATTERN)) {
            return new RecipeResult(ModItems.LESSER_SOUL_GEM, class_1799.field_8037);
        }
        if (matchesPattern(inventory, COMMON_PATTERN)) {
            return new RecipeResult(ModItems.COMMON_SOUL_GEM, inventory.method_59984(4));
        }
        if (matchesPattern(inventory, GREATER_PATTERN)) {
            return new RecipeResult(ModItems.GREATER_SOUL_GEM, inventory.method_59984(4));
        }
        if (matchesPattern(inventory, SUBLIME_PATTERN)) {
            return new RecipeResult(ModItems.SUBLIME_SOUL_GEM, inventory.method_59984(4));
        }
        return null;
    }

    private static boolean matchesPattern(class_9694 inventory, class_1792[] pattern) {
        for (int slot = 0; slot < pattern.length; slot++) {
            if (!inventory.method_59984(slot).method_31574(pattern[slot])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public class_1799 method_8116(class_9694 inventory, class_7225.class_7874 registries) {
        return craft(inventory, registries);
    }

    @Override
    public boolean method_8115(class_9694 inventory, class_1937 world) {
        return matches(inventory, world);
    }

    /**
     * Pairs the output item with the stack it is built from; source is the empty stack for the
     * lesser tier, which craft checks to choose how to build the result.
     */
    private record RecipeResult(class_1792 output, class_1799 source) {
    }
}
