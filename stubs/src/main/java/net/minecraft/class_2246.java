// Stand-in for Minecraft 1.21.1's block.Blocks: the vanilla blocks the mods and their data name.
// Where the mappings do not record a field's id, a distinct vanilla id was picked.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new Simple(class_4970.class_2251.method_9637().method_9634().method_51371()));
    public static final class_2248 field_10340 = register("stone", new Simple(class_4970.class_2251.method_9637().method_9629(1.5F, 6.0F).method_29292()));
    public static final class_2248 field_10219 = register("grass_block", new Simple(class_4970.class_2251.method_9637().method_9629(0.6F, 0.6F).method_9640().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10566 = register("dirt", new Simple(class_4970.class_2251.method_9637().method_9629(0.5F, 0.5F)));
    public static final class_2248 field_10253 = register("coarse_dirt", new Simple(class_4970.class_2251.method_9637().method_9629(0.5F, 0.5F)));
    public static final class_2248 field_10520 = register("podzol", new Simple(class_4970.class_2251.method_9637().method_9629(0.5F, 0.5F)));
    public static final class_2248 field_28681 = register("moss_block", new Simple(class_4970.class_2251.method_9637().method_9629(0.1F, 0.1F)));
    public static final class_2248 field_28685 = register("rooted_dirt", new Simple(class_4970.class_2251.method_9637().method_9629(0.5F, 0.5F)));
    public static final class_2248 field_37576 = register("mud", new Simple(class_4970.class_2251.method_9637().method_9629(0.5F, 0.5F)));
    public static final class_2248 field_10449 = register("poppy", new class_2356(class_1294.field_5904, 5.0F, class_4970.class_2251.method_9637().method_9634().method_9618().method_9626(class_2498.field_11535)));
    public static final class_2248 field_28411 = register("glow_lichen", new Simple(class_4970.class_2251.method_9637().method_9634().method_9629(0.2F, 0.2F).method_9631(state -> 7).method_51371()));
    public static final class_2248 field_28675 = register("cave_vines", new Simple(class_4970.class_2251.method_9637().method_9634().method_9618().method_9640().method_9626(class_2498.field_28692)));
    public static final class_2248 field_28676 = register("cave_vines_plant", new Simple(class_4970.class_2251.method_9637().method_9634().method_9618().method_9626(class_2498.field_28692)));
    /**
     * No light here; Minecraft's brewing stand gives off light level 1.
     */
    public static final class_2248 field_10333 = register("brewing_stand", new class_2260(class_4970.class_2251.method_9637().method_9629(0.5F, 0.5F).method_22488()));
    public static final class_2248 field_9980 = register("crafting_table", new class_2221(class_4970.class_2251.method_9637().method_9629(2.5F, 2.5F)));
    public static final class_2248 field_10034 = register("chest", new class_2281(class_4970.class_2251.method_9637().method_9629(2.5F, 2.5F)));

    private class_2246() { }

    static void register() { }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }

    /** A vanilla block with no behaviour of its own here. */
    private static final class Simple extends class_2248 {
        Simple(class_4970.class_2251 settings) { super(settings); }

        @Override protected MapCodec<? extends class_2248> method_53969() { return MapCodec.unit(this); }
    }
}
