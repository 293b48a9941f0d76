/*
 * Runs the same click routing as the creative mixin, but on the class_490 screen: soul-repair left
 * clicks, then gem or potion right-clicks, then coating left clicks. Each path that returns a
 * value cancels the screen's own handling.
 */
package net.prilevex.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.prilevex.client.coating.WeaponCoatingClient;
import net.prilevex.client.soul.SoulRepairClient;
import net.minecraft.class_1735;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_490.class)
public abstract class InventoryScreenMixin {
    @Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
    private void mebahel$selectCoatingTarget(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        // Checked before the right-click branch, so while a repair target is awaited, a left click
        // never reaches coating or vanilla handling.
        if (SoulRepairClient.hasPendingSelection() && button == 0) {
            class_1735 slot = ((HandledScreenAccessor) this).mebahel$getSlotAt(mouseX, mouseY);
            cir.setReturnValue(SoulRepairClient.handleInventoryClick(slot));
            return;
        }

        if (button == 1) {
            class_1735 slot = ((HandledScreenAccessor) this).mebahel$getSlotAt(mouseX, mouseY);
            // Right-clicks that neither handler accepts return without a value, so normal slot
            // interaction still happens.
            if (SoulRepairClient.handleGemRightClick(slot) || WeaponCoatingClient.handlePotionRightClick(slot)) {
                cir.setReturnValue(true);
            }
            return;
        }

        // Any button other than 0 also ends here, as does the case where no coating selection is
        // pending.
        if (!WeaponCoatingClient.hasPendingSelection() || button != 0) {
            return;
        }

        class_1735 slot = ((HandledScreenAccessor) this).mebahel$getSlotAt(mouseX, mouseY);
        cir.setReturnValue(WeaponCoatingClient.handleInventoryClick(slot));
    }
}
