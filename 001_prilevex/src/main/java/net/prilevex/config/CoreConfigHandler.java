/*
 * Connects the shared server config menu to the prilevex config directory. register binds one
 * handler to the registry under the snapshot's menu id and codec, current reads the files on disk,
 * and validate checks an edited snapshot against its own rules and against the disk. apply only
 * stages the snapshot's files in pending, and nothing is written until save replaces each staged
 * file and then clears the stage. reload is a separate step that calls reloadConfig on each
 * feature manager.
 */
package net.prilevex.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import net.mebahelsapi.config.MebahelConfigHandler;
import net.mebahelsapi.config.MebahelServerConfigRegistry;
import net.mebahelsapi.config.ValidationResult;
import net.prilevex.coating.WeaponCoatingManager;
import net.prilevex.lockpicking.LockpickingManager;
import net.prilevex.soul.SoulRepairManager;
import net.prilevex.soul.SoulTrapManager;
import net.prilevex.sound.StructureAmbienceManager;
import net.prilevex.standingstone.StandingStoneManager;
import net.minecraft.server.MinecraftServer;

public final class CoreConfigHandler implements MebahelConfigHandler<CoreConfigSnapshot> {
    private final Path directory;
    /**
     * Files staged by apply and consumed by save; it starts empty, so a save without a prior apply
     * writes nothing.
     */
    private Map<String, String> pending = Map.of();

    public CoreConfigHandler(Path directory) { this.directory = directory; }
    public static void register() { MebahelServerConfigRegistry.register(CoreConfigSnapshot.MENU_ID, CoreConfigSnapshot.CODEC, new CoreConfigHandler(CoreConfigSnapshot.directory())); }

    @Override public CoreConfigSnapshot current() { return CoreConfigSnapshot.current(directory); }
    @Override public ValidationResult validate(CoreConfigSnapshot snapshot) {
        ValidationResult local = snapshot.validate();
        if (!local.valid()) return local;
        // Each original is canonicalised before it is compared with the disk copy, so formatting
        // differences pass, while a file deleted on disk yields null from get and fails.
        Map<String, String> current = current().files();
        for (Map.Entry<String, String> original : snapshot.originals().entrySet())
            if (!CoreConfigSnapshot.canonical(original.getValue()).equals(current.get(original.getKey())))
                return ValidationResult.error("Server configuration differs: " + original.getKey() + ". Use matching config files and reopen the menu.");
        return ValidationResult.success();
    }
    @Override public void apply(CoreConfigSnapshot snapshot) { pending = snapshot.files(); }
    public void save() throws Exception {
        Files.createDirectories(directory); Gson gson = new GsonBuilder().setPrettyPrinting().create();
        for (Map.Entry<String, String> entry : pending.entrySet()) {
            // An unknown name throws before any path is resolved; files written earlier in the
            // loop stay written, and pending is kept.
            if (!CoreConfigSnapshot.FILES.contains(entry.getKey())) throw new IllegalArgumentException("Unknown configuration file");
            Path target = directory.resolve(entry.getKey());
            // The temp file sits in the target directory, so the move below is a rename within one
            // file system.
            Path tmp = Files.createTempFile(directory, entry.getKey(), ".tmp");
            try { Files.writeString(tmp, gson.toJson(JsonParser.parseString(entry.getValue())) + "\n");
                try { Files.move(tmp, target, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING); }
                catch (AtomicMoveNotSupportedException error) { Files.move(tmp, target, StandardCopyOption.REPLACE_EXISTING); }
            } finally { Files.deleteIfExists(tmp); }
        }
        pending = Map.of();
    }
    public void reload(MinecraftServer server) {
        LockpickingManager.reloadConfig(); StandingStoneManager.reloadConfig(server); WeaponCoatingManager.reloadConfig();
        SoulTrapManager.reloadConfig(); SoulRepairManager.reloadConfig(); StructureAmbienceManager.reloadConfig();
    }
}
