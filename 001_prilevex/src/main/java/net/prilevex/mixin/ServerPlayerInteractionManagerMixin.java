/*
 * Stops method_14266 at a position that LockpickingManager.isLockedFor reports locked for this
 * manager's player in its world. The HEAD injection sets false and cancels, so the original body
 * does not run.
 */
package net.prilevex.mixin;

import net.prilevex.lockpicking.LockpickingManager;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public abstract class ServerPlayerInteractionManagerMixin {
    /**
     * Shadowed fields give the hook the world and player held by this class_3225 instance.
     */
    @Shadow protected class_3218 field_14007;
    @Shadow @Final protected class_3222 field_14008;

    @Inject(method = "method_14266", at = @At("HEAD"), cancellable = true)
    private void mebahel$preventBreakingLockedChest(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        if (LockpickingManager.isLockedFor(field_14007, pos, field_14008)) cir.setReturnValue(false);
    }
}
