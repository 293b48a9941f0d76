// Stand-in for Minecraft 1.21.1's state.State: one combination of property values of an owner.
// States are interned by their manager, so equal values give the same object.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O field_24739;
    private final Map<class_2769<?>, Comparable<?>> values;
    private final class_2689<O, S> manager;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values, class_2689<O, S> manager) {
        this.field_24739 = owner;
        this.values = values;
        this.manager = manager;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
        return (T) value;
    }


    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
        if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value);
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return manager.state(changed);
    }

    /**
     * Minecraft prints the owner followed by [name=value,...], and nothing after the owner when
     * there are no properties; this stub appends the map's own braces form instead.
     */
    @Override public String toString() { return field_24739 + values.toString(); }
}
