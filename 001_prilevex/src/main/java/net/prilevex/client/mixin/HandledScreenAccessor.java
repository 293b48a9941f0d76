/*
 * Gives the click mixins access to class_465's method_2386, so they can find the slot under a
 * mouse position.
 */
package net.prilevex.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public interface HandledScreenAccessor {
    @Invoker("method_2386")
    class_1735 mebahel$getSlotAt(double mouseX, double mouseY);
}
