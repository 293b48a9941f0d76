/*
 * Makes method_7958 return true for stacks whose field_49651 component holds a potion accepted by
 * ModPotions.hasModPotionGlint. Any other stack gets the original result.
 */
package net.prilevex.mixin;

import net.prilevex.potion.ModPotions;
import net.minecraft.class_1799;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_6880;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    @Inject(method = "method_7958", at = @At("HEAD"), cancellable = true)
    private void mebahel$modPotionGlint(CallbackInfoReturnable<Boolean> cir) {
        class_1844 contents = ((class_1799)(Object)this).method_57824(class_9334.field_49651);
        // A missing component or an empty potion holder both give null, which skips the override.
        class_1842 potion = contents == null ? null : contents.comp_2378().map(class_6880::comp_349).orElse(null);
        // Setting the return value at HEAD cancels the rest of the original method.
        if (potion != null && ModPotions.hasModPotionGlint(potion)) cir.setReturnValue(true);
    }
}
