// Stand-in for Minecraft 1.21.1's nbt.NbtHelper: block states to and from NBT.
package net.minecraft;

import java.util.Optional;

public final class class_2512 {
    private class_2512() { }

    public static class_2487 method_10686(class_2680 state) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("Name", class_7923.field_41175.method_10221(state.method_26204()).toString());
        class_2487 properties = new class_2487();
        for (class_2769<?> property : state.method_26204().method_9595().method_11659()) properties.method_10582(property.method_11899(), String.valueOf(state.method_11654(property)));
        // Writes Properties even when empty; Minecraft omits the tag for a block without
        // properties.
        nbt.method_10566("Properties", properties);
        return nbt;
    }

    /** The state the NBT names, its block looked up through the lookup given; air for an unknown block. */
    public static class_2680 method_10681(class_7871<class_2248> blocks, class_2487 nbt) {
        Optional<class_6880.class_6883<class_2248>> block = blocks.method_46746(class_5321.method_29179(class_7924.field_41254, class_2960.method_60654(nbt.method_10558("Name"))));
        if (block.isEmpty()) return class_2246.field_10124.method_9564();
        class_2680 state = block.get().comp_349().method_9564();
        class_2487 properties = nbt.method_10562("Properties");
        for (class_2769<?> property : state.method_26204().method_9595().method_11659()) state = with(state, property, properties.method_10558(property.method_11899()));
        return state;
    }

    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String value) {
        for (T candidate : property.method_11898()) if (String.valueOf(candidate).equals(value)) return state.method_11657(property, candidate);
        return state;
    }
}
