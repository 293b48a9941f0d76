/*
 * After method_7861 returns, calls AlchemyManager.taste for this item. The item must have the
 * field_50075 component, the user must be a class_3222, and the item must be neither an
 * AlchemyIngredientItem nor an AlchemyIngredientBlockItem.
 */
package net.prilevex.mixin;

import net.prilevex.alchemy.AlchemyManager;
import net.prilevex.item.AlchemyIngredientBlockItem;
import net.prilevex.item.AlchemyIngredientItem;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public abstract class ItemAlchemyMixin {
    @Inject(method = "method_7861", at = @At("RETURN"))
    private void mebahel$tasteConfiguredFood(class_1799 stack, class_1937 world, class_1309 user, CallbackInfoReturnable<class_1799> cir) {
        class_1792 item = (class_1792)(Object)this;
        // The component test reads the item's own map from method_57347, not the stack's. The two
        // ingredient classes are excluded, so this hook never calls taste for them.
        if (item.method_57347().method_57832(class_9334.field_50075)
                && !(item instanceof AlchemyIngredientItem)
                && !(item instanceof AlchemyIngredientBlockItem)
                && user instanceof class_3222 player) {
            AlchemyManager.taste(player, item);
        }
    }
}
