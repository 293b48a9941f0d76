// Stand-in for Minecraft 1.21.1's util.TypedActionResult: a result and the stack it leaves.
package net.minecraft;

public record class_1271<T>(class_1269 comp_2353, T comp_2354) {
    public static <T> class_1271<T> method_22428(T value) { return new class_1271<>(class_1269.field_21466, value); }
    public static <T> class_1271<T> method_22430(T value) { return new class_1271<>(class_1269.field_5811, value); }
}
