/*
 * Makes class_1812's method_7866 return "item.prilevex.unknown_potion" instead of its usual key
 * when the client player has not discovered the stack's potion. Otherwise the original method runs
 * unchanged.
 */
package net.prilevex.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.prilevex.alchemy.AlchemyManager;
import net.minecraft.class_1799;
import net.minecraft.class_1812;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_310;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1812.class)
public abstract class PotionItemMixin {
    @Inject(method = "method_7866(Lnet/minecraft/class_1799;)Ljava/lang/String;", at = @At("HEAD"), cancellable = true)
    private void mebahel$hideUnknownPotionName(class_1799 stack, CallbackInfoReturnable<String> cir) {
        class_746 player = class_310.method_1551().field_1724;
        // The potion is unwrapped from the stack's class_1844 component, or from the field_49274
        // default. An empty holder gives null and leaves the key alone.
        class_1842 potion = stack.method_57825(class_9334.field_49651, class_1844.field_49274)
                .comp_2378()
                .map(class_6880::comp_349)
                .orElse(null);
        // All three conditions must hold. With no player, or with no potion, the normal key is
        // returned.
        if (player != null && potion != null && !AlchemyManager.isPotionDiscovered(player, potion)) {
            cir.setReturnValue("item.prilevex.unknown_potion");
        }
    }
}
