/*
 * Scales the float that method_18802 returns for class_1657 instances, only while
 * StandingStoneConfig.enabled() is true. THIEF multiplies it by the sneaking multiplier while
 * method_5715 is true, and TRAVELER by the movement multiplier while method_5715 is false.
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
public abstract class LivingEntityStandingStoneMixin {
    @Inject(method = "method_18802", at = @At("RETURN"), cancellable = true)
    private void mebahel$applyThiefSneakSpeed(CallbackInfoReturnable<Float> callbackInfo) {
        if (!StandingStoneConfig.enabled()) return;
        if ((Object)this instanceof class_1657 player) {
            String blessing = ((StandingStoneBlessingHolder)player).mebahel$getStandingStoneBlessing();
            // The branches exclude each other, so each blessing acts in one state only. With a
            // multiplier of 1.5, a returned 0.3 becomes 0.45 for THIEF only while method_5715
            // holds, and other blessings get it unchanged.
            if (player.method_5715() && StandingStoneBlessing.THIEF.id().equals(blessing)) {
                callbackInfo.setReturnValue(callbackInfo.getReturnValue() * (float)StandingStoneConfig.thiefSneakingSpeedMultiplier());
            } else if (!player.method_5715() && StandingStoneBlessing.TRAVELER.id().equals(blessing)) {
                callbackInfo.setReturnValue(callbackInfo.getReturnValue() * (float)StandingStoneConfig.travelerMovementSpeedMultiplier());
            }
        }
    }
}
