package net.prilevex.item;

import net.prilevex.alchemy.AlchemyManager;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * An alchemy ingredient that is eaten; finishing it tastes the ingredient, which is why
 * ItemAlchemyMixin skips this class.
 */
public final class AlchemyIngredientItem extends class_1792 {
    public AlchemyIngredientItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_1799 result = super.method_7861(stack, world, user);
        taste(user, this);
        return result;
    }

    /** A player who finished eating an ingredient item tastes it. */
    static void taste(class_1309 user, class_1792 item) {
        if (user instanceof class_3222 player) {
            AlchemyManager.taste(player, item);
        }
    }
}
