// Stand-in for Minecraft 1.21.1's nbt.NbtString.
package net.minecraft;

public record class_2519(String value) implements class_2520 {
    public static class_2519 method_23256(String value) { return new class_2519(value); }
    @Override public byte getType() { return 8; }
    @Override public class_2520 method_10707() { return this; }
    /**
     * No escaping here, unlike Minecraft's quoted string form.
     */
    @Override public String toString() { return '"' + value + '"'; }
}
