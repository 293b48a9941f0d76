// Stand-in for Minecraft 1.21.1's entity.data.DataTracker: an entity's synchronised values. A value
// set on the server reaches the same entity in the client world.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2945 {
    private static final java.util.concurrent.atomic.AtomicInteger NEXT_ID = new java.util.concurrent.atomic.AtomicInteger();

    private final class_1297 entity;
    private final Map<Integer, Object> values;

    private class_2945(class_1297 entity, Map<Integer, Object> values) {
        this.entity = entity;
        this.values = values;
    }

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> type, class_2941<T> handler) {
        return new class_2940<>(NEXT_ID.getAndIncrement(), handler);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (!values.containsKey(data.comp_2327())) throw new IllegalArgumentException("Data not tracked: " + data);
        return (T) values.get(data.comp_2327());
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        if (!values.containsKey(data.comp_2327())) throw new IllegalArgumentException("Data not tracked: " + data);
        values.put(data.comp_2327(), value);
        class_1297 mirror = entity.clientMirror();
        if (mirror != null) mirror.method_5841().values.put(data.comp_2327(), data.comp_2328().method_12714(value));
    }

    /** The values an entity spawns with on the client: a copy of the server entity's. */
    void copyFrom(class_2945 other) { values.putAll(other.values); }

    /** Stand-in for DataTracker.Builder. */
    public static class class_9222 {
        private final class_1297 entity;
        private final Map<Integer, Object> values = new LinkedHashMap<>();

        public class_9222(class_1297 entity) { this.entity = entity; }

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            values.put(data.comp_2327(), value);
            return this;
        }

        public class_2945 method_56913() { return new class_2945(entity, values); }
    }
}
