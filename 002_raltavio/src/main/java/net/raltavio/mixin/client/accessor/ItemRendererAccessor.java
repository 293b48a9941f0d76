/*
 * Client-only accessor mixin that reads class_918's private field_4732, a class_763.
 * ItemRendererMixin casts the renderer to this interface to reach the model manager.
 */
package net.raltavio.mixin.client.accessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_763;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_918.class)
public interface ItemRendererAccessor{
    @Accessor("field_4732")
    class_763 raltavio$getModels();
}
