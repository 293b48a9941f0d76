// Stand-in for Minecraft 1.21.1's block.AbstractPlantBlock: a body part of a growing plant.
package net.minecraft;

public abstract class class_4864 extends class_4863 implements class_2256 {
    protected class_4864(class_4970.class_2251 settings, class_2350 growthDirection, class_265 outlineShape, boolean tickWater) {
        super(settings, growthDirection, outlineShape, tickWater);
    }

    @Override protected class_2248 method_24946() { return this; }
}
