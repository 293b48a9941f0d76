// Stand-in for Minecraft 1.21.1's registry.Registry: ids, values and entries kept in order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new LinkedHashMap<>();

    class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.add(id, value);
        return value;
    }

    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        return registry.add(id, value);
    }

    /**
     * Never frozen here, and a value may take a second id; Minecraft throws in both cases.
     */
    private synchronized class_6880.class_6883<T> add(class_2960 id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration: " + id);
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(class_5321.method_29179(key, id), value);
        byId.put(id, entry);
        byValue.put(value, entry);
        return entry;
    }

    public Stream<T> method_10220() { return byValue.keySet().stream(); }

    /**
     * Null for an unknown value here; Minecraft's defaulted registries, like blocks, give their
     * default instead.
     */
    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> entry = byValue.get(value);
        return entry == null ? null : entry.method_40237().method_29177();
    }

    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> entry = byId.get(id);
        return entry == null ? null : entry.comp_349();
    }

    public boolean method_10250(class_2960 id) { return byId.containsKey(id); }

    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> entry = byValue.get(value);
        if (entry == null) throw new IllegalStateException("Unregistered value: " + value);
        return entry;
    }

    public Optional<class_6880.class_6883<T>> method_55841(class_2960 id) { return Optional.ofNullable(byId.get(id)); }

    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) { return method_55841(key.method_29177()); }

    public int size() { return byId.size(); }

    @Override public String toString() { return "Registry[" + key.method_29177() + "]"; }
}
