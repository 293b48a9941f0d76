/*
 * Overrides the client player's method_3118 result while the player is using one of three mod
 * bows. The value comes from how long the bow has been drawn. The zoom grows quadratically and
 * stops at 0.85.
 */
package net.raltavio.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.raltavio.item.ModItems;
import net.minecraft.class_1799;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_742.class)
public abstract class CustomBowFovMixin{
    @Inject(method = "method_3118", at = @At("HEAD"), cancellable = true)
    private void mebahel$customBowFov(CallbackInfoReturnable<Float> cir){
        class_742 player = (class_742) (Object) this;
        if(!player.method_6115()) return;

        class_1799 active = player.method_6030();
        if(!(active.method_31574(ModItems.ANCIENT_NORD_BOW) || active.method_31574(ModItems.EBONY_BOW) || active.method_31574(ModItems.STALHRIM_BOW))) return;

        // The item's total use duration minus the ticks remaining gives the ticks drawn so far.
        int useTicks = active.method_7935(player) - player.method_6014();
        float t = useTicks / 20.0f; 
        // At exactly 20 ticks t is 1.0 and squaring keeps it at 1, so both branches meet there.
        // For example, 10 ticks gives 0.5, squared to 0.25, which returns 1 - 0.25 * 0.15 =
        // 0.9625.
        if(t > 1.0f) t = 1.0f;
        else t = t * t;

        float zoomStrength = 0.15f;
        // Setting the value on a cancellable HEAD inject skips the rest of method_3118. A full
        // draw therefore always yields 0.85.
        cir.setReturnValue(1.0f - t * zoomStrength);
    }
}
