// Stand-in for Minecraft 1.21.1's client.render.block.entity.BlockEntityRendererFactories.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5616 {
    private static final Map<class_2591<?>, class_827<?>> RENDERERS = new HashMap<>();

    private class_5616() { }

    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {
        RENDERERS.put(type, factory.create(new class_5614.class_5615()));
    }

    /** The renderer of a block entity's type, or null. */
    @SuppressWarnings("unchecked")
    static <T extends class_2586> class_827<T> get(T blockEntity) { return (class_827<T>) RENDERERS.get(blockEntity.method_11017()); }
}
