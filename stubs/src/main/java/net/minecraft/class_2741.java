// Stand-in for Minecraft 1.21.1's state.property.Properties.
package net.minecraft;

public final class class_2741 {
    public static final class_2754<class_2756> field_12533 = class_2754.method_11850("half", class_2756.class);
    public static final class_2753 field_12481 = class_2753.method_11844("facing", class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039);
    public static final class_2754<class_2745> field_12506 = class_2754.method_11850("type", class_2745.class);

    private class_2741() { }
}
