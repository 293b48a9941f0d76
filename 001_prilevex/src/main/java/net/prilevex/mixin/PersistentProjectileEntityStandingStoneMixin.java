/*
 * Changes the damage argument that method_7454 passes to method_5643. When standing stones are
 * enabled and the projectile's method_24921 owner is a class_1657 with the RANGER blessing,
 * StandingStoneConfig.rangerRangedDamageBonus() is added to it.
 */
package net.prilevex.mixin;

import net.prilevex.standingstone.StandingStoneBlessing;
import net.prilevex.standingstone.StandingStoneBlessingHolder;
import net.prilevex.standingstone.StandingStoneConfig;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1665;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_1665.class)
public abstract class PersistentProjectileEntityStandingStoneMixin {
    @ModifyArg(
            method = "method_7454",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5643(Lnet/minecraft/class_1282;F)Z"),
            index = 1
    )
    private float mebahel$applyRangerDamage(float damage) {
        if (!StandingStoneConfig.enabled()) return damage;
        // A null owner fails the instanceof test and leaves the damage unchanged.
        class_1297 owner = ((class_1665)(Object)this).method_24921();
        if (owner instanceof class_1657 player
                && StandingStoneBlessing.RANGER.id().equals(((StandingStoneBlessingHolder)player).mebahel$getStandingStoneBlessing())) {
            // The bonus is added, not multiplied: 6.0 damage with a bonus of 2.0 reaches
            // method_5643 as 8.0.
            return damage + (float)StandingStoneConfig.rangerRangedDamageBonus();
        }
        return damage;
    }
}
