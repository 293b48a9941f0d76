/*
 * Pairs an ingredient item with its primary potion and its ordered effects. From these it derives
 * the discovery key, a bit mask, a random effect pick and display texts.
 */
package net.prilevex.alchemy;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1792;
import net.minecraft.class_1842;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

public record AlchemyIngredient(class_1792 item, class_1842 potion, List<class_1293> effects) {
    public AlchemyIngredient(class_1792 item, class_1842 potion) {
        // Takes the effects straight from the potion, in the potion's own order.
        this(item, potion, potion.method_8049());
    }

    public String discoveryKey() {
        return class_7923.field_41178.method_10221(item).toString();
    }

    public int discoveryMask() {
        // One bit per effect, e.g. three effects give 0b111, which is 7.
        return (1 << effects.size()) - 1;
    }

    public int randomEffectIndex(class_5819 random) {
        return random.method_43048(effects.size());
    }

    public class_2561 potionName() {
        class_2960 potionId = class_7923.field_41179.method_10221(potion);
        // The key is built from the potion path, e.g.
        // item.minecraft.potion.effect.alchemy/minecraft/blaze_powder, followed by a %s pattern
        // wrapping item.prilevex.generated_potion with the item's name.
        return class_2561.method_48322("item.minecraft.potion.effect." + potionId.method_12832(), "%s",
                class_2561.method_43469("item.prilevex.generated_potion", item.method_7848()));
    }

    public class_2561 effectName(int index) {
        // The index must lie within effects; the text takes the class_124.field_1080 formatting.
        return class_2561.method_43471(effects().get(index).method_5586()).method_27692(class_124.field_1080);
    }
}
