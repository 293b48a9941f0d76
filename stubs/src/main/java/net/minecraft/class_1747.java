// Stand-in for Minecraft 1.21.1's item.BlockItem: places its block where it is used.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        class_2248.ITEMS.put(block, this);
    }


    @Override public String method_7876() { return block.method_9539(); }

    /** Places the block as the game does: its placement state, the world change, then onPlaced. */
    public class_1269 method_7712(class_1750 context) {
        class_2680 state = block.method_9605(context);
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (state == null || !state.method_26184(world, pos)) return class_1269.field_5814;
        if (!world.method_8652(pos, state, 11)) return class_1269.field_5814;
        block.method_9567(world, pos, world.method_8320(pos), context.player(), context.stack());
        context.stack().method_7934(1);
        return class_1269.method_29236(world.field_9236);
    }
}
