/*
 * Hides the effect lines that class_1844's method_47372 would add for a potion the client player
 * has not discovered. In that case it passes one placeholder line, formatted with
 * class_124.field_1063, to the consumer and cancels the original, so no real effect text is
 * produced.
 */
package net.prilevex.client.mixin;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.prilevex.alchemy.AlchemyManager;
import net.minecraft.class_124;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_6880;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1844.class)
public abstract class PotionUtilMixin {
    @Inject(method = "method_47372(Ljava/util/function/Consumer;FF)V", at = @At("HEAD"), cancellable = true)
    private void mebahel$hideUnknownPotionEffects(
            Consumer<class_2561> tooltip,
            float durationMultiplier,
            float tickRate,
            CallbackInfo ci
    ) {
        class_746 player = class_310.method_1551().field_1724;
        class_1842 potion = ((class_1844) (Object) this).comp_2378().map(class_6880::comp_349).orElse(null);
        // Any missing player or potion, or an already discovered potion, leaves the original
        // effect lines untouched.
        if (player == null || potion == null || AlchemyManager.isPotionDiscovered(player, potion)) {
            return;
        }

        tooltip.accept(class_2561.method_43471("tooltip.prilevex.alchemy.unknown_potion_effects")
                .method_27692(class_124.field_1063));
        // Cancelling after the accept leaves the placeholder as the only line this call
        // contributes.
        ci.cancel();
    }
}
