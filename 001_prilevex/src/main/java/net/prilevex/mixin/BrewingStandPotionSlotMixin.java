/*
 * Runs AlchemyManager.discoverFromBrew with the player and stack at the end of method_7667 on the
 * nested class class_1708$class_1711. It does this only when the player is a class_3222.
 */
package net.prilevex.mixin;

import net.prilevex.alchemy.AlchemyManager;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.class_1708$class_1711")
public abstract class BrewingStandPotionSlotMixin {
    @Inject(method = "method_7667", at = @At("TAIL"))
    private void mebahel$discoverAlchemyEffects(class_1657 player, class_1799 stack, CallbackInfo ci) {
        // Players that are not class_3222 instances fall through, so discovery never runs for them
        // here.
        if (player instanceof class_3222 serverPlayer) {
            AlchemyManager.discoverFromBrew(serverPlayer, stack);
        }
    }
}
