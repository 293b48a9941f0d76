/*
 * Mixin accessor on class_5434 that exposes two of its private fields as getters. It returns the
 * int field_38268 and the class_6880 holder of class_3785 stored in field_37795. Callers reach
 * them by casting a class_5434 to this interface.
 */
package net.raltavio.mixin.accessor;

import net.minecraft.class_3785;
import net.minecraft.class_5434;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_5434.class)
public interface DraugrJigsawStructureAccessor{
    @Accessor("field_38268")
    int draugrMebahel$getMaxDistanceFromCenter();

    @Accessor("field_37795")
    class_6880<class_3785> draugrMebahel$getStartPool();
}
