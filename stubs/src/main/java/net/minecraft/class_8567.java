// Stand-in for Minecraft 1.21.1's loot.context.LootContextParameterSet.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_8567 {
    private final class_3218 world;
    private final Map<class_169<?>, Object> parameters;
    private final float luck;

    private class_8567(class_3218 world, Map<class_169<?>, Object> parameters, float luck) {
        this.world = world;
        this.parameters = parameters;
        this.luck = luck;
    }

    public class_3218 world() { return world; }
    public float luck() { return luck; }

    /** Stand-in for LootContextParameterSet.Builder. */
    public static class class_8568 {
        private final class_3218 world;
        private final Map<class_169<?>, Object> parameters = new HashMap<>();
        private float luck;

        public class_8568(class_3218 world) { this.world = world; }

        public <T> class_8568 method_51874(class_169<T> parameter, T value) { parameters.put(parameter, value); return this; }
        public class_8568 method_51871(float luck) { this.luck = luck; return this; }
        /**
         * The context type is ignored, while the game throws when a required parameter is missing
         * or one is not allowed.
         */
        public class_8567 method_51875(class_176 type) { return new class_8567(world, Map.copyOf(parameters), luck); }
    }
}
