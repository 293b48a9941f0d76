// Stand-in for Minecraft 1.21.1's item.ItemPlacementContext: the block is placed beside the face used.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placePos;

    public class_1750(class_1937 world, class_1657 player, class_1799 stack, class_3965 hit) {
        super(world, player, stack, hit);
        class_2338 clicked = hit.method_17777();
        this.placePos = world.method_8320(clicked).method_26166(this) ? clicked : clicked.method_10093(hit.method_17780());
    }

    @Override public class_2338 method_8037() { return placePos; }
    public class_2350 method_8038() { return hit().method_17780(); }
}
