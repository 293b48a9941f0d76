// Stand-in for Minecraft 1.21.1's state.StateManager: an owner's properties and its states.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2689<O, S> {
    /** Makes the state object for an owner and its values. */
    public interface Factory<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> values, class_2689<O, S> manager);
    }

    private final O owner;
    private final List<class_2769<?>> properties;
    private final Factory<O, S> factory;
    /**
     * States are made and interned on first request here, while the game's state manager builds
     * every combination of values when it is made.
     */
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();

    private class_2689(O owner, List<class_2769<?>> properties, Factory<O, S> factory) {
        this.owner = owner;
        this.properties = properties;
        this.factory = factory;
    }

    synchronized S state(Map<class_2769<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, key -> factory.create(owner, key, this));
    }

    public S method_11664() {
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : properties) values.put(property, property.method_11898().get(0));
        return state(values);
    }

    public List<class_2769<?>> method_11659() { return properties; }

    /** Stand-in for StateManager.Builder. */
    public static final class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) { this.owner = owner; }

        /**
         * Nothing is checked here, while the game's builder throws for a repeated property name or
         * a property with fewer than two values.
         */
        public class_2690<O, S> method_11667(class_2769<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        public class_2689<O, S> method_11668(Factory<O, S> factory) {
            return new class_2689<>(owner, List.copyOf(properties), factory);
        }
    }
}
