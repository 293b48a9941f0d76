/*
 * Carries the config menu's state as two maps from file name to JSON text: files holds the
 * contents to save and originals the contents the edit started from. current builds a snapshot
 * from disk, and CODEC encodes it as an object with files and originals fields. validate checks
 * names, JSON shape and each file's own rules, and reports failure as an error result instead of
 * throwing.
 */
package net.prilevex.config;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.prilevex.alchemy.AlchemyConfig;
import net.mebahelsapi.config.ValidationResult;

public record CoreConfigSnapshot(Map<String, String> files, Map<String, String> originals) {
    public static final String MENU_ID = "mebahel-elder-scrolls-core";
    public static final List<String> FILES = List.of("lockpicking.json", "standing_stones.json", "alchemy.json", "weapon_coatings.json", "soul_trap.json", "structure_ambience.json");
    /**
     * Suffixes appended to net.prilevex. to find each file's config class; alchemy.json has no
     * entry and is checked through AlchemyConfig instead.
     */
    private static final Map<String, String> CONFIG_CLASSES = Map.of("lockpicking.json", "lockpicking.LockpickingConfig", "standing_stones.json", "standingstone.StandingStoneConfig", "weapon_coatings.json", "coating.WeaponCoatingConfig", "soul_trap.json", "soul.SoulConfig", "structure_ambience.json", "sound.StructureAmbienceConfig");
    private static final Gson GSON = new Gson();
    private static final Codec<Map<String, String>> FILE_CODEC = Codec.unboundedMap(Codec.STRING, Codec.STRING);
    public static final Codec<CoreConfigSnapshot> CODEC = RecordCodecBuilder.create(instance -> instance.group(FILE_CODEC.fieldOf("files").forGetter(CoreConfigSnapshot::files), FILE_CODEC.fieldOf("originals").forGetter(CoreConfigSnapshot::originals)).apply(instance, CoreConfigSnapshot::new));
    /**
     * Map.copyOf makes both maps immutable and throws on null keys or values, so a snapshot cannot
     * change after construction.
     */
    public CoreConfigSnapshot { files = Map.copyOf(files); originals = Map.copyOf(originals); }

    public static Path directory() { return FabricLoader.getInstance().getConfigDir().resolve("prilevex"); }
    public static CoreConfigSnapshot current(Path directory) {
        Map<String, String> files = new LinkedHashMap<>();
        // Missing files are skipped rather than stored as empty, the LinkedHashMap keeps FILES
        // order, and any read or parse failure becomes an IllegalStateException.
        try { for (String name : FILES) if (Files.exists(directory.resolve(name))) files.put(name, canonical(Files.readString(directory.resolve(name)))); }
        catch (Exception exception) { throw new IllegalStateException("Cannot read Elder Scrolls Core configuration", exception); }
        return new CoreConfigSnapshot(files, Map.of());
    }
    /**
     * Reparses and prints compactly, so { "a": 1 } and {"a":1} both become {"a":1}.
     */
    public static String canonical(String json) { return JsonParser.parseString(json).toString(); }

    public ValidationResult validate() {
        try {
            // Every file must have a known name, and every original must have a matching file.
            if (!FILES.containsAll(files.keySet()) || !files.keySet().containsAll(originals.keySet())) throw new IllegalArgumentException("Unknown configuration file");
            for (Map.Entry<String, String> entry : files.entrySet()) {
                // Only a top-level object passes, so a file holding [] is rejected here.
                if (!JsonParser.parseString(entry.getValue()).isJsonObject()) throw new IllegalArgumentException(entry.getKey() + " must contain a JSON object");
                if (entry.getKey().equals("alchemy.json")) { AlchemyConfig.validateJson(entry.getValue()); continue; }
                Class<?> type = Class.forName("net.prilevex." + CONFIG_CLASSES.get(entry.getKey()));
                Object value = GSON.fromJson(entry.getValue(), type);
                // The config class's own validate may be private, hence setAccessible; any
                // exception it throws arrives wrapped in InvocationTargetException.
                Method validate = type.getDeclaredMethod("validate"); validate.setAccessible(true); validate.invoke(value);
            }
            return ValidationResult.success();
        } catch (Exception exception) {
            // Unwrapping reports the message thrown by the config class's validate rather than the
            // reflective wrapper's message.
            Throwable cause = exception instanceof InvocationTargetException invocation ? invocation.getCause() : exception;
            return ValidationResult.error(cause.getMessage() == null ? "Invalid configuration" : cause.getMessage());
        }
    }
}
