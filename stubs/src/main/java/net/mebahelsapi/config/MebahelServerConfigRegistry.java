// Stand-in for the maker's library (mebahelsapi), written from its callers: the server's config
// handlers by menu id. An edited snapshot arrives as a payload, is decoded with the menu's codec,
// validated, applied, saved and reloaded; the player is told the outcome.
package net.mebahelsapi.config;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class MebahelServerConfigRegistry {
    private record Entry<T>(Codec<T> codec, MebahelConfigHandler<T> handler) { }

    private static final Map<String, Entry<?>> HANDLERS = new HashMap<>();

    private MebahelServerConfigRegistry() { }

    public static synchronized <T> void register(String menuId, Codec<T> codec, MebahelConfigHandler<T> handler) {
        if (HANDLERS.isEmpty()) {
            PayloadTypeRegistry.playC2S().register(ApplyPayload.ID, ApplyPayload.CODEC);
            PayloadTypeRegistry.playS2C().register(ResultPayload.ID, ResultPayload.CODEC);
            ServerPlayNetworking.registerGlobalReceiver(ApplyPayload.ID, (payload, context) -> context.server().execute(() -> apply(context.player(), payload)));
        }
        HANDLERS.put(menuId, new Entry<>(codec, handler));
    }

    private static void apply(class_3222 player, ApplyPayload payload) {
        Entry<?> entry = HANDLERS.get(payload.menuId());
        String message = entry == null ? "Unknown config menu: " + payload.menuId() : apply(player, entry, payload.json());
        ServerPlayNetworking.send(player, new ResultPayload(payload.menuId(), message.isEmpty(), message));
    }

    private static <T> String apply(class_3222 player, Entry<T> entry, String json) {
        T snapshot;
        try {
            snapshot = entry.codec().decode(JsonParser.parseString(json));
        } catch (RuntimeException exception) {
            return "Invalid configuration";
        }
        ValidationResult result = entry.handler().validate(snapshot);
        if (!result.valid()) return result.message();
        entry.handler().apply(snapshot);
        try {
            entry.handler().save();
        } catch (Exception exception) {
            return exception.getMessage() == null ? "Could not save the configuration" : exception.getMessage();
        }
        entry.handler().reload(player.method_5682());
        return "";
    }

    /** An edited snapshot, encoded with the menu's codec, on its way to the server. */
    public record ApplyPayload(String menuId, String json) implements class_8710 {
        public static final class_8710.class_9154<ApplyPayload> ID = new class_8710.class_9154<>(net.minecraft.class_2960.method_60655("mebahelsapi", "config_apply"));
        public static final class_9139<class_9129, ApplyPayload> CODEC = class_8710.method_56484(
                (payload, buf) -> buf.method_10814(payload.menuId).method_10814(payload.json),
                buf -> new ApplyPayload(buf.method_19772(), buf.method_19772()));

        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    /** The server's answer: applied, or refused with its message. */
    public record ResultPayload(String menuId, boolean applied, String message) implements class_8710 {
        public static final class_8710.class_9154<ResultPayload> ID = new class_8710.class_9154<>(net.minecraft.class_2960.method_60655("mebahelsapi", "config_result"));
        public static final class_9139<class_9129, ResultPayload> CODEC = class_8710.method_56484(
                (payload, buf) -> buf.method_10814(payload.menuId).method_52964(payload.applied).method_10814(payload.message),
                buf -> new ResultPayload(buf.method_19772(), buf.readBoolean(), buf.method_19772()));

        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }

        public class_2561 text() { return applied ? class_2561.method_43471("gui.done") : class_2561.method_43470(message); }
    }
}
