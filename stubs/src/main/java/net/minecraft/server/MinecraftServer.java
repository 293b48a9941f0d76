// Stand-in for Minecraft 1.21.1's server.MinecraftServer: one world, its players, data loaded from
// the mods' resources (enchantments, recipes, loot tables), commands, the brewing registry and the
// tick loop. Runs in the same process as the client, as single player does.
package net.minecraft.server;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.ResourceScan;
import net.minecraft.class_1703;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1887;
import net.minecraft.class_2168;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_3908;
import net.minecraft.class_5455;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9129;
import net.minecraft.class_9383;

public class MinecraftServer {
    private final class_5455 registryManager = new class_5455();
    private final class_9383.class_9385 reloadableRegistries = new class_9383.class_9385();
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final List<class_1860<?>> recipes = new ArrayList<>();
    private final FabricBrewingRecipeRegistryBuilder brewing = new FabricBrewingRecipeRegistryBuilder();
    private final class_3218 world;
    private ClientScreens clientScreens;

    /** How the server hands a handler it opened to the player's client. */
    public interface ClientScreens {
        void open(class_3222 player, class_1703 clientHandler, net.minecraft.class_2561 title);
    }

    public MinecraftServer(long seed) {
        loadData();
        // Listeners get null for the registry access and the environment, where Fabric passes the
        // server's registries and whether it is dedicated or integrated.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        FabricBrewingRecipeRegistryBuilder.BUILD.invoker().build(brewing);
        this.world = new class_3218(this, seed);
    }

    private void loadData() {
        class_2378<class_1887> enchantments = registryManager.method_30530(class_7924.field_41265);
        for (Path file : ResourceScan.files("data")) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                if (ResourceScan.isKind(file, "enchantment")) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    class_2378.method_10230(enchantments, ResourceScan.id(file, "enchantment"),
                            new class_1887(net.minecraft.class_2561.method_43471(json.getAsJsonObject("description").get("translate").getAsString()), json.get("max_level").getAsInt()));
                } else if (ResourceScan.isKind(file, "worldgen/structure")) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    class_2378.method_10230(registryManager.method_30530(class_7924.field_41246), ResourceScan.id(file, "worldgen/structure"),
                            new net.minecraft.class_5434(null, json.has("max_distance_from_center") ? json.get("max_distance_from_center").getAsInt() : 80));
                } else if (ResourceScan.isKind(file, "recipe")) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    class_1865<?> serializer = class_7923.field_41189.method_10223(class_2960.method_60654(json.get("type").getAsString()));
                    if (serializer != null) recipes.add(serializer.read(json));
                }
            } catch (IOException exception) {
                // Read and JSON errors stop the whole load here, where Minecraft's data loaders
                // log a bad file and go on.
                throw new UncheckedIOException(exception);
            }
        }
    }

    public class_5455 method_30611() { return registryManager; }
    public class_9383.class_9385 method_58576() { return reloadableRegistries; }
    public class_3324 method_3760() { return playerManager; }
    public class_3218 method_30002() { return world; }
    public CommandDispatcher<class_2168> getCommandDispatcher() { return dispatcher; }
    public List<class_1860<?>> recipes() { return recipes; }
    public FabricBrewingRecipeRegistryBuilder brewingRecipes() { return brewing; }
    public void setClientScreens(ClientScreens clientScreens) { this.clientScreens = clientScreens; }

    /** Runs a task on the server thread; here, the one thread of the game. */
    public void execute(Runnable task) { task.run(); }

    public void tick() {
        // Only END_SERVER_TICK fires here; Fabric also fires START_SERVER_TICK before the worlds
        // tick, and Minecraft ticks every loaded world, not one.
        world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Runs a command typed by a player, as the chat does. */
    public int runCommand(class_2168 source, String command) {
        try {
            // Only syntax errors are caught; any other exception from a command reaches the
            // caller, whereas Minecraft's command manager reports it to the source as a failed
            // command.
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException exception) {
            source.method_9213(net.minecraft.class_2561.method_43470(exception.getMessage()));
            return 0;
        }
    }

    /** The client makes its own handler of the same type, from the data an extended factory sends. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void openClientScreen(class_3222 player, class_3908 factory, class_1703 handler) {
        if (clientScreens == null || handler.method_17358() == null) return;
        class_1703 clientHandler;
        if (handler.method_17358() instanceof ExtendedScreenHandlerType extended && factory instanceof ExtendedScreenHandlerFactory data) {
            class_9129 buf = new class_9129(registryManager);
            extended.codec().encode(buf, data.getScreenOpeningData(player));
            clientHandler = extended.create(handler.field_7763, clientScreens == null ? null : ClientSide.inventory(), extended.codec().decode(buf));
        } else {
            clientHandler = handler.method_17358().method_17390(handler.field_7763, ClientSide.inventory());
        }
        clientScreens.open(player, clientHandler, factory.method_5476());
    }

    /** The client player's inventory, which the client's handlers show. */
    private static final class ClientSide {
        static net.minecraft.class_1661 inventory() { return net.minecraft.class_310.method_1551().field_1724.method_31548(); }
    }
}
