/*
 * Moves the first-person held item while certain staffs are in use. It edits the class_4587 right
 * after method_3228 pushes its own entry, before that method draws anything, so the pop at its end
 * keeps the offsets off the other hand. Each branch turns method_6048's elapsed use ticks, plus
 * tickDelta, into a charge fraction from 0 to 1. That fraction drives translations, and for
 * FrostBiteStaff also a rotation. Once the charge is full, a small random jitter is added.
 */
package net.raltavio.mixin.client;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.raltavio.item.staff.FlameAtronachSummoningStaff;
import net.raltavio.item.staff.FrostBiteStaff;
import net.raltavio.item.staff.IceSpikeStaff;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public class HeldItemRendererMixin {

    /**
     * A single static generator shared by every render call, used only for the full-charge jitter.
     */
    private static final Random random = new Random();

    @Inject(method = "method_3228", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4587;method_22903()V", ordinal = 0, shift = At.Shift.AFTER))

    private void modifyItemPosition(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {

        if ((item.method_7909() instanceof IceSpikeStaff && player.method_6115()) ||
                (item.method_7909() instanceof FlameAtronachSummoningStaff && player.method_6115())) {

            int chargeTicks = player.method_6048();
            // Adding tickDelta moves the offset between ticks, so it changes every frame. The
            // charge reaches 1 after 18 ticks, and 9 ticks gives 0.5.
            float chargeProgress = Math.min(1.0f, (chargeTicks + tickDelta) / 18.0f);
            // Ease-out curve 1 - (1 - p)^2: p = 0.5 gives 0.75, so the item sinks 0.09 of its 0.12
            // maximum.
            float smoothFactor = 1.0f - (1.0f - chargeProgress) * (1.0f - chargeProgress);
            float offsetY = -smoothFactor * 0.12f;

            matrices.method_46416(0.0f, offsetY, 0.0f);

            // When fully charged, each frame adds an independent X and Z offset in [-0.004,
            // 0.004), which makes the item tremble.
            if (chargeProgress >= 1.0f) {
                float shakeIntensity = 0.008f;
                float shakeX = (random.nextFloat() - 0.5f) * shakeIntensity;
                float shakeZ = (random.nextFloat() - 0.5f) * shakeIntensity;

                matrices.method_46416(shakeX, 0, shakeZ);
            }
        }

        if (item.method_7909() instanceof FrostBiteStaff && player.method_6115()) {
            int chargeTicks = player.method_6048();
            // FrostBiteStaff charges much faster, becoming full after 5 ticks. For example, 2.5
            // ticks including tickDelta gives 0.5.
            float chargeProgress = Math.min(1.0f, (chargeTicks + tickDelta) / 5.0f);

            // These offsets are linear, not eased. At 0.5 the item rises 0.225, moves -0.325 on Z
            // and the rotation below is -30 degrees. At full charge these become 0.45, -0.65 and
            // -60.
            float forwardOffset = chargeProgress * -0.65f;
            float upwardOffset = chargeProgress * 0.45f;

            matrices.method_46416(0.0f, upwardOffset, forwardOffset);

            float rotationAngle = chargeProgress * -60.0f;
            matrices.method_22907(class_7833.field_40714.rotationDegrees(rotationAngle));

            if (chargeProgress >= 1.0f) {
                float shakeIntensity = 0.008f;
                // Subtracting 0.55 rather than 0.5 makes the jitter range [-0.0044, 0.0036), so on
                // average it leans slightly negative on X and Z.
                float shakeX = (random.nextFloat() - 0.55f) * shakeIntensity;
                float shakeZ = (random.nextFloat() - 0.55f) * shakeIntensity;

                matrices.method_46416(shakeX, 0, shakeZ);
            }
        }
    }
}
