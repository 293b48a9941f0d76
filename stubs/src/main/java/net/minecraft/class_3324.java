// Stand-in for Minecraft 1.21.1's server.PlayerManager: the players online.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    private final Map<UUID, class_2487> savedData = new HashMap<>();

    public List<class_3222> method_14571() { return players; }

    /** Saves a player's data, as the game does when the player leaves or the world saves. */
    public void method_14577(class_3222 player) { savedData.put(player.method_5667(), player.method_5647(new class_2487())); }

    /** Loads a joining player's saved data, if the world has any. */
    public class_2487 method_14600(class_3222 player) {
        class_2487 data = savedData.get(player.method_5667());
        if (data != null) player.method_5651(data);
        return data;
    }

    /** The player leaves and joins again: saved, then a new entity loads the data and JOIN fires. */
    public class_3222 reconnect(class_3222 player) {
        method_14577(player);
        class_3222 joined = replace(player, new class_3222(player.method_5682(), player.method_51469()));
        method_14600(joined);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(joined.field_13987, payload -> ServerPlayNetworking.send(joined, payload), joined.method_5682());
        return joined;
    }

    private class_3222 replace(class_3222 player, class_3222 replacement) {
        replacement.method_5826(player.method_5667());
        replacement.field_13987 = player.field_13987;
        replacement.field_13987.field_14140 = replacement;
        replacement.setClientMirror(player.clientMirror());
        player.method_51469().removeEntity(player);
        player.method_51469().method_8649(replacement);
        players.set(players.indexOf(player), replacement);
        class_310.method_1551().join(class_310.method_1551().field_1687, class_310.method_1551().field_1724, replacement);
        return replacement;
    }

    /** Respawns a player as a new entity: its data is copied and Fabric's COPY_FROM fires. */
    public class_3222 method_14556(class_3222 player, boolean alive) {
        class_3222 respawned = new class_3222(player.method_5682(), player.method_51469());
        respawned.method_5826(player.method_5667());
        respawned.setClientMirror(player.clientMirror());
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(player, respawned, alive);
        return replace(player, respawned);
    }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : players) if (player.method_5667().equals(uuid)) return player;
        return null;
    }
}
