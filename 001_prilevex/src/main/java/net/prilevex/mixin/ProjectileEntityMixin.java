/*
 * Gives class_1676 a soul trap level through SoulTrapProjectile. The level is captured from the
 * owner's method_6047 stack when method_7432 sets a class_1657 owner. LivingEntitySoulTrapMixin
 * reads it when the projectile is the direct damage source.
 */
package net.prilevex.mixin;

import net.prilevex.enchantment.ModEnchantments;
import net.prilevex.soul.SoulTrapProjectile;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1676;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1676.class)
public abstract class ProjectileEntityMixin implements SoulTrapProjectile {
    /**
     * Stays 0 when method_7432 is never called or the owner is not a class_1657. Once set, it does
     * not follow later changes to the held stack.
     */
    @Unique private int mebahel$soulTrapLevel;

    @Inject(method = "method_7432", at = @At("TAIL"))
    private void mebahel$captureSoulTrapLevel(class_1297 owner, CallbackInfo callbackInfo) {
        if (owner instanceof class_1657 player) {
            mebahel$soulTrapLevel = ModEnchantments.getSoulTrapLevel(player, player.method_6047());
        }
    }

    @Override
    public int mebahel$getSoulTrapLevel() {
        return mebahel$soulTrapLevel;
    }
}
