// Stand-in for the maker's library (mebahelsapi), written from its callers: the client's config
// menus by id, which can be listed and opened; the server's answer is shown to the player.
package net.mebahelsapi.client.config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.mebahelsapi.config.MebahelServerConfigRegistry;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class MebahelConfigRegistry {
    private record Menu<T>(Function<class_437, ? extends MebahelConfigScreen<T>> screen, Codec<T> codec) { }

    private static final Map<String, Menu<?>> MENUS = new LinkedHashMap<>();

    private MebahelConfigRegistry() { }

    public static synchronized <T> void register(String menuId, Function<class_437, ? extends MebahelConfigScreen<T>> screenFactory, Codec<T> codec) {
        if (MENUS.isEmpty()) {
            ClientPlayNetworking.registerGlobalReceiver(MebahelServerConfigRegistry.ResultPayload.ID, (payload, context) ->
                    context.client().execute(() -> context.player().method_7353(payload.text(), false)));
        }
        MENUS.put(menuId, new Menu<>(screenFactory, codec));
    }

    public static Set<String> menus() { return MENUS.keySet(); }

    /** Opens a registered menu over the current screen. */
    public static void open(String menuId) {
        class_310 client = class_310.method_1551();
        client.method_1507(MENUS.get(menuId).screen().apply(client.field_1755));
    }

    @SuppressWarnings("unchecked")
    static <T> String encode(String menuId, T snapshot) {
        return ((Menu<T>) MENUS.get(menuId)).codec().encode(snapshot).toString();
    }
}
