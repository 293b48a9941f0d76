// Stand-in for Minecraft 1.21.1's client.gui.screen.ingame.HandledScreens: the screen the client
// shows for each handler type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    static {
        method_17542(class_3917.field_17326, class_476::new);
        method_17542(class_3917.field_17327, class_476::new);
        method_17542(class_3917.field_17332, class_472::new);
        method_17542(class_3917.field_17333, class_479::new);
    }

    private class_3929() { }

    public static <M extends class_1703, U extends class_437 & class_3936<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Opens the screen registered for a handler's type. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> void open(class_310 client, T handler, class_2561 title) {
        class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(handler.method_17358());
        // An unregistered type is skipped silently here, unlike HandledScreens, which logs a
        // warning first.
        if (provider == null) return;
        client.field_1724.field_7512 = handler;
        client.method_1507(provider.create(handler, client.field_1724.method_31548(), title));
    }

    /** Stand-in for HandledScreens.Provider. */
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437 & class_3936<T>> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
