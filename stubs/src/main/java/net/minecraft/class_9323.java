// Stand-in for Minecraft 1.21.1's component.ComponentMap.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_9323 {
    final Map<class_9331<?>, Object> values = new LinkedHashMap<>();

    public boolean method_57832(class_9331<?> type) { return values.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) { return (T) values.get(type); }
}
