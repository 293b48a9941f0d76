// Stand-in for Fabric API's ServerPlayNetworking: payloads to and from the players' clients, each
// through the codec registered for it.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() { }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** Sends a payload to a player's client; only the player this process's client plays has one. */
    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.playS2C().transmit(payload, new class_9129(player.method_56673()));
        if (net.minecraft.class_310.method_1551().serverPlayer() == player) ClientPlayNetworking.receive(received);
    }

    /** A payload from the client reaches the server's receiver for its type. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 player, T sent) {
        T payload = PayloadTypeRegistry.playC2S().transmit(sent, new class_9129(player.method_56673()));
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler == null) return;
        handler.receive(payload, new Context() {
            @Override public MinecraftServer server() { return player.method_5682(); }
            @Override public class_3222 player() { return player; }
            @Override public PacketSender responseSender() { return reply -> send(player, reply); }
        });
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        MinecraftServer server();
        class_3222 player();
        PacketSender responseSender();
    }
}
