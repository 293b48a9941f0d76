// Stand-in for Minecraft 1.21.1's loot.context.LootContextTypes.
package net.minecraft;

public final class class_173 {
    public static final class_176 field_1179 = new class_176(class_2960.method_60656("chest"));

    private class_173() { }
}
