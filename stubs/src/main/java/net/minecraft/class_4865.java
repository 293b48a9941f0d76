// Stand-in for Minecraft 1.21.1's block.AbstractPlantStemBlock: the growing tip.
package net.minecraft;

public abstract class class_4865 extends class_4863 implements class_2256 {
    private final double growthChance;

    protected class_4865(class_4970.class_2251 settings, class_2350 growthDirection, class_265 outlineShape, boolean tickWater, double growthChance) {
        super(settings, growthDirection, outlineShape, tickWater);
        this.growthChance = growthChance;
    }

    protected abstract int method_26376(class_5819 random);

    protected abstract boolean method_24949(class_2680 state);

    @Override protected class_4865 method_24945() { return this; }

    /** A random tick may grow the tip one step, leaving the body block behind it. */
    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        class_2338 next = pos.method_10093(field_22507);
        if (random.method_43058() < growthChance && method_24949(world.method_8320(next))) {
            world.method_8501(next, state);
            world.method_8501(pos, method_24946().method_9564());
        }
    }
}
