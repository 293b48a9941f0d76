package net.fabricmc;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_1268;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_3965;
import net.minecraft.class_5250;
import net.minecraft.class_465;

/** Starts the game once for every test and plays it as the player does. */
public final class Play {
    private static Knot.SinglePlayer game;

    private Play() {
    }

    /** The game, started once with a config folder prepared as a player would have edited it. */
    public static synchronized Knot.SinglePlayer game() {
        if (game != null) return game;
        try {
            Path config = Path.of(System.getProperty("fabric.gameDir")).resolve("config/prilevex");
            if (Files.exists(config)) {
                try (var files = Files.list(config)) {
                    for (Path file : files.toList()) Files.delete(file);
                }
            }
            Files.createDirectories(config);
            Files.writeString(config.resolve("alchemy.json"), """
                    {"ingredients": {"minecraft:bread": {"effect_1": {"effect": "minecraft:speed", "duration": 600}}}}
                    """);
            game = Knot.start();
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
        return game;
    }

    /** Runs the start command in a new game process with its own game folder, and returns what it printed. */
    public static String startProcess(Path gameDir) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
        ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(arg -> arg.startsWith("-javaagent")).forEach(command::add);
        command.addAll(List.of("-Dfabric.gameDir=" + gameDir, "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.Knot"));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) throw new IllegalStateException(output);
        return output;
    }

    public static void hold(class_1799 stack) {
        game().player().method_31548().method_5447(0, stack);
        game().player().method_31548().field_7545 = 0;
    }

    public static void useBlock(class_2338 pos) {
        game().client().field_1761.method_2896(game().clientPlayer(), class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
        game().tick(1);
    }

    public static void useHeldItem(int ticks) {
        game().client().field_1761.method_2919(game().clientPlayer(), class_1268.field_5808);
        game().tick(ticks);
    }

    /** A zombie standing in the server world with so little health that one hit kills it. */
    public static net.minecraft.class_1642 weakZombie(double x, double y, double z) {
        var zombie = net.minecraft.class_1299.field_6051.method_5883(game().server().method_30002());
        zombie.method_5814(x, y, z);
        zombie.method_6033(1.0F);
        game().server().method_30002().method_8649(zombie);
        return zombie;
    }

    /** Clicks a slot of the open screen with a mouse button, where the screen draws it. */
    public static void clickSlot(int slotId, int button) {
        class_465<?> screen = (class_465<?>) game().client().field_1755;
        class_1735 slot = screen.method_17577().field_7761.get(slotId);
        int left = (screen.field_22789 - 176) / 2, top = (screen.field_22790 - 166) / 2;
        screen.method_25402(left + slot.field_7873 + 8, top + slot.field_7872 + 8, button);
        game().tick(1);
    }

    /** Presses the button of the open screen whose text has this translation key. */
    public static void press(String key) {
        var screen = game().client().field_1755;
        for (var child : screen.method_25396()) {
            if (child instanceof class_339 widget && widget.method_25369() instanceof class_5250 text && key.equals(text.key())) {
                screen.method_25402(widget.method_46426() + 1, widget.method_46427() + 1, 0);
                game().tick(1);
                return;
            }
        }
        throw new AssertionError("No button " + key + " on " + screen);
    }

    /** Edits a config file as an admin would, then applies the files through the config menu's Done. */
    public static void editConfig(String file, java.util.function.UnaryOperator<String> edit) {
        game();
        try {
            Path path = Path.of(System.getProperty("fabric.gameDir"), "config/prilevex", file);
            Files.writeString(path, edit.apply(Files.readString(path)));
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        net.mebahelsapi.client.config.MebahelConfigRegistry.open("mebahel-elder-scrolls-core");
        press("gui.done");
    }

    /** The last message the client player was sent. */
    public static class_2561 lastMessage() {
        List<Object[]> messages = game().clientPlayer().messages;
        return messages.isEmpty() ? null : (class_2561) messages.get(messages.size() - 1)[0];
    }
}
