// Stand-in for Minecraft 1.21.1's block.ChestBlock: faces a direction, may be half of a double
// chest, and opens its inventory when used.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2281 extends class_2237 {
    public static final class_2753 field_10768 = class_2741.field_12481;
    public static final class_2754<class_2745> field_10770 = class_2741.field_12506;

    public class_2281(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10768, class_2350.field_11043).method_11657(field_10770, class_2745.field_12569));
    }

    @Override protected MapCodec<? extends class_2281> method_53969() { return MapCodec.unit(this); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_10768, field_10770); }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2595(pos, state); }

    @Override protected class_2464 method_9604(class_2680 state) { return class_2464.field_11456; }

    public static class_2350 method_9758(class_2680 state) {
        class_2745 type = state.method_11654(field_10770);
        class_2350 facing = state.method_11654(field_10768);
        int turns = type == class_2745.field_12574 ? 1 : 3;
        class_2350 result = facing;
        for (int i = 0; i < turns; i++) result = switch (result) {
            case field_11043 -> class_2350.field_11034; case field_11034 -> class_2350.field_11035;
            case field_11035 -> class_2350.field_11039; default -> class_2350.field_11043;
        };
        return result;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.field_9236) return class_1269.field_5812;
        // Nothing above the chest stops it opening here; in Minecraft a solid block or a sitting
        // cat above either half keeps it shut.
        class_3908 factory = method_17454(state, world, pos);
        // No statistic is counted and no piglins are angered here, unlike Minecraft.
        if (factory != null) player.method_17355(factory);
        return class_1269.field_21466;
    }

    /** A double chest's two halves open as one inventory. */
    @Override
    protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        if (!(world.method_8321(pos) instanceof class_2595 chest)) return null;
        if (state.method_11654(field_10770) == class_2745.field_12569) return chest;
        class_2338 other = pos.method_10093(method_9758(state));
        if (!(world.method_8321(other) instanceof class_2595 partner)) return chest;
        class_2595 left = state.method_11654(field_10770) == class_2745.field_12571 ? chest : partner;
        class_2595 right = left == chest ? partner : chest;
        return new class_3908() {
            // Always the default title here; Minecraft shows a custom name of either half first.
            @Override public class_2561 method_5476() { return class_2561.method_43471("container.chestDouble"); }

            @Override
            public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
                left.method_54873(player);
                right.method_54873(player);
                return new class_1707(syncId, inventory, new class_1258(left, right), 6);
            }
        };
    }
}
