/*
 * Accessor mixin that exposes class_1308's field_6185, a class_1355, through getTargetSelector()
 * on any class_1308 cast to this interface.
 */
package net.raltavio.mixin.accessor;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1308.class)
public interface MobEntityAccessor{
    @Accessor("field_6185")
    class_1355 getTargetSelector();
}
