// Stand-in for Minecraft 1.21.1's block.CraftingTableBlock: opens a crafting grid when used.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2221 extends class_2248 {
    public class_2221(class_4970.class_2251 settings) { super(settings); }

    @Override protected MapCodec<? extends class_2221> method_53969() { return MapCodec.unit(this); }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // No interaction statistic is counted here, unlike Minecraft's crafting table.
        if (!world.field_9236) player.method_17355(new class_3908() {
            @Override public class_2561 method_5476() { return class_2561.method_43471("container.crafting"); }
            @Override public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 user) { return new class_1714(syncId, inventory, new class_1277(9), new class_1277(1)); }
        });
        return class_1269.method_29236(world.field_9236);
    }
}
