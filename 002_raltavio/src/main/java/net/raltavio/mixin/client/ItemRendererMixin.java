/*
 * Replaces the model passed into class_918's method_23179 when the ebony greatsword is drawn in
 * one of two render modes. The replacement is its separate inventory model. That model is looked
 * up through the model manager reached via ItemRendererAccessor. In every other case the original
 * model passes through unchanged.
 */
package net.raltavio.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.raltavio.item.ModItems;
import net.raltavio.mixin.client.accessor.ItemRendererAccessor;
import net.minecraft.class_1087;
import net.minecraft.class_1092;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Environment(EnvType.CLIENT)
@Mixin(class_918.class)
public abstract class ItemRendererMixin{

    /**
     * Id of the alternate model. If the manager returns null for it, the original model is kept.
     */
    private static final class_2960 EBONY_GREATSWORD_INV_MODEL_ID = class_2960.method_60655("raltavio", "item/weapon/ebony/inv_ebony_greatsword");

    /**
     * ModifyVariable with argsOnly at HEAD swaps the class_1087 parameter before the method body
     * reads it. The other parameters are captured only so the stack and render mode can be
     * checked.
     */
    @ModifyVariable(method = "method_23179", at = @At("HEAD"), argsOnly = true)
    private class_1087 raltavio$useEbonyGreatswordInvModel(class_1087 original, class_1799 stack, class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay){
        if(renderMode == class_811.field_4317 || renderMode == class_811.field_4319){
            if(stack.method_31574(ModItems.EBONY_GREATSWORD)){
                class_1092 manager = ((ItemRendererAccessor) this).raltavio$getModels().method_3303();
                class_1087 custom = manager.getModel(EBONY_GREATSWORD_INV_MODEL_ID);
                if(custom != null) return custom;
            }
        }
        return original;
    }
}
