// Stand-in for Minecraft 1.21.1's block.FlowerBlock: a plant that carries a stew effect.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2356 extends class_2261 {
    private final class_6880<class_1291> stewEffect;
    private final float effectSeconds;

    public class_2356(class_6880<class_1291> stewEffect, float effectSeconds, class_4970.class_2251 settings) {
        super(settings);
        this.stewEffect = stewEffect;
        this.effectSeconds = effectSeconds;
    }

    @Override protected MapCodec<? extends class_2356> method_53969() { return MapCodec.unit(this); }
}
