// Stand-in for Minecraft 1.21.1's block.AbstractPlantPartBlock: a tip or body part of a plant that
// grows in one direction.
package net.minecraft;

public abstract class class_4863 extends class_2248 {
    protected final class_2350 field_22507;
    protected final class_265 field_22508;

    protected class_4863(class_4970.class_2251 settings, class_2350 growthDirection, class_265 outlineShape, boolean tickWater) {
        super(settings);
        this.field_22507 = growthDirection;
        this.field_22508 = outlineShape;
    }

    protected abstract class_4865 method_24945();

    protected abstract class_2248 method_24946();

    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return field_22508; }

    /** Stays while the block it grows from is this plant or a solid block. */
    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2680 support = world.method_8320(pos.method_10093(field_22507.method_10153()));
        return support.method_27852(method_24945()) || support.method_27852(method_24946()) || !support.method_26215() && support.method_26204().field_23155.collidable;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : state;
    }
}
