/*
 * When StandingStoneConfig.enabled() is true, raises the value that method_49476 returns for a
 * class_1309 that is a class_1657 holding the STRIDER blessing. Every other entity or blessing
 * keeps the original value.
 */
package net.prilevex.mixin;

import net.prilevex.standingstone.StandingStoneBlessing;
import net.prilevex.standingstone.StandingStoneBlessingHolder;
import net.prilevex.standingstone.StandingStoneConfig;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class EntityStandingStoneMixin {
    @Inject(method = "method_49476", at = @At("RETURN"), cancellable = true)
    private void mebahel$applyStriderStepHeight(CallbackInfoReturnable<Float> callbackInfo) {
        if (!StandingStoneConfig.enabled()) return;
        if ((Object)this instanceof class_1657 player
                && StandingStoneBlessing.STRIDER.id().equals(((StandingStoneBlessingHolder)player).mebahel$getStandingStoneBlessing())) {
            // Math.max only raises: with a setting of 1.0 and a returned 0.6 the result is 1.0,
            // while a returned 1.2 stays 1.2.
            callbackInfo.setReturnValue(Math.max((float)StandingStoneConfig.striderStepHeight(), callbackInfo.getReturnValue()));
        }
    }
}
