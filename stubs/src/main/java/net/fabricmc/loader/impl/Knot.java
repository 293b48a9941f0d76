/*
 * Stand-in for Fabric Loader's launcher and the game's start: registers the vanilla content, calls
 * every mod's main entrypoints, then every client one, then opens a single-player world in this
 * process with one player, as the game does.
 */
package net.fabricmc.loader.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2378;
import net.minecraft.class_2966;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3929;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Knot {
	/** The game once started: its server, client and the one player on each side. */
	public record SinglePlayer(MinecraftServer server, class_310 client, class_746 clientPlayer) {
		/** The player on the server side (a new entity after a respawn). */
		public class_3222 player() {
			return client.serverPlayer();
		}

		/** Runs game ticks: the server's, then the client's. */
		public void tick(int ticks) {
			for (int i = 0; i < ticks; i++) {
				server.tick();
				client.tick();
			}
		}
	}

	private static SinglePlayer game;

	private Knot() {
	}

	public static void main(String[] args) throws Exception {
		SinglePlayer started = start();
		for (ModMetadata mod : mods()) {
			System.out.println("Loaded mod " + mod.id() + " " + mod.version());
			System.out.println("  blocks " + count(class_7923.field_41175, mod) + ", items " + count(class_7923.field_41178, mod)
					+ ", potions " + count(class_7923.field_41179, mod) + ", sound events " + count(class_7923.field_41172, mod)
					+ ", particle types " + count(class_7923.field_41180, mod));
			Map<String, Boolean> mixins = MixinAgent.appliedMixins(mod);
			System.out.println("  mixins applied " + mixins.values().stream().filter(applied -> applied).count() + " of " + mixins.size());
		}
		System.out.println("World open with player " + started.player().method_5667() + " in " + started.server().method_30002().method_8412());
		System.exit(0);
	}

	/** How many entries a mod registered in a registry. */
	public static int count(class_2378<?> registry, ModMetadata mod) {
		return (int) registry.method_10220().filter(value -> {
			@SuppressWarnings("unchecked")
			var id = ((class_2378<Object>) registry).method_10221(value);
			return id.method_12836().equals(mod.id());
		}).count();
	}

	/** The mods in load order: a mod comes after the mods it depends on. */
	public static List<ModMetadata> mods() {
		List<ModMetadata> ordered = new ArrayList<>();
		List<ModMetadata> left = new ArrayList<>(ModMetadata.all());
		while (!left.isEmpty()) {
			ModMetadata next = left.stream().filter(mod -> mod.depends().stream().noneMatch(dep -> left.stream().anyMatch(other -> other.id().equals(dep)))).findFirst().orElse(left.get(0));
			ordered.add(next);
			left.remove(next);
		}
		return ordered;
	}

	public static synchronized SinglePlayer start() throws ReflectiveOperationException {
		if (game != null) return game;
		class_2966.method_12851();
		for (ModMetadata mod : mods()) {
			for (String entrypoint : mod.entrypoints().getOrDefault("main", List.of())) {
				((ModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitialize();
			}
		}
		class_310 client = new class_310();
		for (ModMetadata mod : mods()) {
			for (String entrypoint : mod.entrypoints().getOrDefault("client", List.of())) {
				((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
			}
		}
		MinecraftServer server = new MinecraftServer(20261218L);
		class_638 clientWorld = new class_638(client, server.method_30611());
		server.method_30002().setClientWorld(clientWorld);
		class_3222 player = new class_3222(server, server.method_30002());
		class_746 clientPlayer = new class_746(clientWorld);
		clientPlayer.method_5826(player.method_5667());
		player.setClientMirror(clientPlayer);
		player.field_13987 = new class_3244(player, client.method_1562());
		server.method_30002().method_8649(player);
		clientWorld.method_8649(clientPlayer);
		server.method_3760().method_14571().add(player);
		client.join(clientWorld, clientPlayer, player);
		server.setClientScreens((serverPlayer, handler, title) -> class_3929.open(client, handler, title));
		server.method_3760().method_14600(player);
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, payload -> ServerPlayNetworking.send(player, payload), server);
		game = new SinglePlayer(server, client, clientPlayer);
		return game;
	}
}
