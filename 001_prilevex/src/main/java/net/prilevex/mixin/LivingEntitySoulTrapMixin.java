/*
 * After method_5643 on a class_1309 returns, passes this entity, the attacking class_1657 and a
 * soul trap level to SoulTrapManager.trap.
 */
package net.prilevex.mixin;

import net.prilevex.enchantment.ModEnchantments;
import net.prilevex.soul.SoulTrapManager;
import net.prilevex.soul.SoulTrapProjectile;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntitySoulTrapMixin {
    @Inject(method = "method_5643", at = @At("RETURN"))
    private void mebahel$applySoulTrap(class_1282 source, float amount, CallbackInfoReturnable<Boolean> callbackInfo) {
        // A false result or an attacker from method_5529 that is not a class_1657 ends the hook
        // without trapping.
        if (!callbackInfo.getReturnValue() || !(source.method_5529() instanceof class_1657 player)) {
            return;
        }
        // A SoulTrapProjectile direct source supplies the level it captured when its owner was
        // set. Otherwise the level is read from the player's method_6047 stack at the moment of
        // the hit.
        int level = source.method_5526() instanceof SoulTrapProjectile projectile
                ? projectile.mebahel$getSoulTrapLevel()
                : ModEnchantments.getSoulTrapLevel(player, player.method_6047());
        SoulTrapManager.trap((class_1309)(Object)this, player, level);
    }
}
