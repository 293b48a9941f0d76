// Stand-in for Minecraft 1.21.1's Bootstrap: registers the vanilla content before any mod starts.
package net.minecraft;

public final class class_2966 {
    private static boolean initialized;

    private class_2966() { }

    public static synchronized void method_12851() {
        if (initialized) return;
        initialized = true;
        class_2246.register();
        class_1802.register();
        class_1294.register();
        class_1847.register();
        class_5134.class.getName();
        class_2591.register();
        class_1761.register();
        // Only these three entity types are registered here, while the game's bootstrap registers
        // every vanilla entity type.
        class_2378.method_10230(class_7923.field_41177, class_2960.method_60656("player"), class_1299.field_6097);
        class_2378.method_10230(class_7923.field_41177, class_2960.method_60656("zombie"), class_1299.field_6051);
        class_2378.method_10230(class_7923.field_41177, class_2960.method_60656("arrow"), class_1299.field_6122);
    }
}
