// Stand-in for Fabric API's EntityRendererRegistry: the renderer each entity type is drawn with.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_897<?>> RENDERERS = new HashMap<>();

    private EntityRendererRegistry() { }

    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        RENDERERS.put(type, factory.create(new class_5617.class_5618()));
    }

    /** The renderer of an entity's type, or null. */
    @SuppressWarnings("unchecked")
    public static <E extends class_1297> class_897<E> get(E entity) { return (class_897<E>) RENDERERS.get(entity.method_5864()); }
}
