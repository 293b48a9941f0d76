// Stand-in for Minecraft 1.21.1's sound.SoundEvents: the vanilla sounds the mods' data name.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14627 = register("ambient.cave");
    public static final class_3414 field_15197 = register("block.chest.open");

    private class_3417() { }

    static void register() { }

    private static class_3414 register(String id) {
        return class_2378.method_10230(class_7923.field_41172, class_2960.method_60656(id), class_3414.method_47908(class_2960.method_60656(id)));
    }
}
