// Stand-in for Minecraft 1.21.1's item.ItemGroups.
package net.minecraft;

/**
 * The game declares many more creative tab keys than the two in this stub.
 */
public final class class_7706 {
    public static final class_5321<class_1761> field_40743 = class_5321.method_29179(class_7924.field_44688, class_2960.method_60656("natural_blocks"));
    public static final class_5321<class_1761> field_41062 = class_5321.method_29179(class_7924.field_44688, class_2960.method_60656("ingredients"));

    private class_7706() { }
}
