// Stand-in for Minecraft 1.21.1's registry.DynamicRegistryManager: the registries a world's data
// packs fill (enchantments, loot tables, structures).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5455 implements class_7225.class_7874 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public class_5455() {
        // The static registries that a world's registries are asked for.
        registries.put(class_7924.field_41254, class_7923.field_41175);
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        return (class_2378<E>) registries.computeIfAbsent(key, k -> new class_2378<>((class_5321) k));
    }

    @Override
    public <T> class_2378<T> method_46762(class_5321<? extends class_2378<? extends T>> key) { return method_30530(key); }
}
