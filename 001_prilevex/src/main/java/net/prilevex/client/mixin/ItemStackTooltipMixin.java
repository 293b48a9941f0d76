/*
 * Changes the name and tooltip of class_1799 stacks. For class_1812 items, it replaces the name
 * returned by method_7964 with one built from the first ingredient recorded for the potion in
 * ModPotions' discoveries. It also appends alchemy lines from AlchemyManager to the tooltip list.
 * Stacks that are undiscovered, already named, or carry a translation keep the original name.
 */
package net.prilevex.client.mixin;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.prilevex.alchemy.AlchemyIngredient;
import net.prilevex.alchemy.AlchemyManager;
import net.prilevex.potion.ModPotions;
import net.minecraft.class_1074;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1812;
import net.minecraft.class_1836;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1799.class)
public abstract class ItemStackTooltipMixin {
    @Inject(method = "method_7964", at = @At("RETURN"), cancellable = true)
    private void mebahel$nameGeneratedPotion(CallbackInfoReturnable<class_2561> cir) {
        class_1799 stack = (class_1799) (Object) this;
        // Skips non-class_1812 items, and stacks holding the field_49631 component.
        if (!(stack.method_7909() instanceof class_1812) || stack.method_57826(class_9334.field_49631)) {
            return;
        }

        class_746 player = class_310.method_1551().field_1724;
        class_1842 potion = stack.method_57825(class_9334.field_49651, class_1844.field_49274).comp_2378().map(class_6880::comp_349).orElse(null);
        // With no client player the discovery check is skipped and a name can still be generated.
        // An undiscovered potion keeps whatever name the original method produced.
        if (potion == null || player != null && !AlchemyManager.isPotionDiscovered(player, potion)) {
            return;
        }

        // When class_1074.method_4663 is true for the stack's method_7922 key, the existing name
        // is kept.
        if (class_1074.method_4663(stack.method_7922())) {
            return;
        }

        List<AlchemyIngredient> ingredients = ModPotions.config().discoveries(potion);
        // A potion with no recorded ingredients has nothing to name it after.
        if (ingredients.isEmpty()) {
            return;
        }

        // The item picks the key: field_8436 gives the splash key, field_8150 gives the lingering
        // key, and any other class_1812 gives the plain one.
        String key = stack.method_7909() == class_1802.field_8436
                ? "item.prilevex.generated_splash_potion"
                : stack.method_7909() == class_1802.field_8150
                ? "item.prilevex.generated_lingering_potion"
                : "item.prilevex.generated_potion";
        class_2561 name = class_2561.method_43469(key, ingredients.get(0).item().method_7848());

        // The registry path prefix wraps the name once more. For example, a path starting "long_"
        // yields generated_long_name(generated_potion(ingredient name)).
        String path = class_7923.field_41179.method_10221(potion).method_12832();
        if (path.startsWith("long_")) {
            name = class_2561.method_43469("item.prilevex.generated_long_name", name);
        } else if (path.startsWith("strong_")) {
            name = class_2561.method_43469("item.prilevex.generated_strong_name", name);
        }
        cir.setReturnValue(name);
    }

    /**
     * Adds lines in place to the returned list, and only when a player is supplied.
     */
    @Inject(method = "method_7950", at = @At("RETURN"))
    private void mebahel$alchemyTooltip(class_1792.class_9635 context, class_1657 player, class_1836 type, CallbackInfoReturnable<List<class_2561>> cir) {
        if (player != null) {
            AlchemyManager.appendTooltip((class_1799) (Object) this, player, cir.getReturnValue());
        }
    }
}
