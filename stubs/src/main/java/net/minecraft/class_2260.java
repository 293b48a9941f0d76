// Stand-in for Minecraft 1.21.1's block.BrewingStandBlock: opens its stand when used.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2260 extends class_2237 {
    public class_2260(class_4970.class_2251 settings) { super(settings); }

    @Override protected MapCodec<? extends class_2260> method_53969() { return MapCodec.unit(this); }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2589(pos, state); }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return world.field_9236 ? null : method_31618(type, class_2591.field_11894, (w, pos, s, stand) -> stand.tick());
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // No interaction statistic is counted here, unlike Minecraft.
        if (!world.field_9236 && world.method_8321(pos) instanceof class_2589 stand) player.method_17355(stand);
        return class_1269.method_29236(world.field_9236);
    }
}
