// Stand-in for Minecraft 1.21.1's entity.attribute.EntityAttributes.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = register("generic.max_health", 20.0);
    public static final class_6880<class_1320> field_23721 = register("generic.attack_damage", 2.0);
    public static final class_6880<class_1320> field_23723 = register("generic.attack_speed", 4.0);
    public static final class_6880<class_1320> field_23719 = register("generic.movement_speed", 0.7);
    public static final class_6880<class_1320> field_23726 = register("generic.luck", 0.0);

    private class_5134() { }

    private static class_6880<class_1320> register(String id, double fallback) {
        // Gives only a default, while Minecraft's attributes also clamp to minimum and maximum
        // bounds.
        return class_2378.method_47985(class_7923.field_41190, class_2960.method_60656(id), new class_1320(fallback));
    }
}
