package net.prilevex.item;

import net.minecraft.class_1309;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;

/**
 * The item of a plant block that is also an alchemy ingredient: it places the plant, and
 * finishing eating it tastes the ingredient, which is why ItemAlchemyMixin skips this class.
 */
public final class AlchemyIngredientBlockItem extends class_1747 {
    public AlchemyIngredientBlockItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_1799 result = super.method_7861(stack, world, user);
        AlchemyIngredientItem.taste(user, this);
        return result;
    }
}
