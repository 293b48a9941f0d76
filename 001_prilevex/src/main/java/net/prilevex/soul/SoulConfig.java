/*
 * Holds the soul trap settings, read from and written back to soul_trap.json in the prilevex
 * config folder. load() fills the fields from JSON by name, keeping initializer values for keys
 * the file omits, then validate() clamps them and the file is rewritten with the values in use. A
 * failed read or parse falls back to validated defaults, while a failed save only logs. soulsFor
 * turns an entity's type id into a soul count, and the other getters expose repair menu flags.
 */
package net.prilevex.soul;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.prilevex.PrileVex;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

final class SoulConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "soul_trap.json";

    /**
     * Gson maps JSON keys to these field names; defaultMobSouls is the count for any entity type
     * missing from mobSouls.
     */
    private int defaultMobSouls = 10;
    private boolean soulRepairMenuPause = false;
    private boolean showSoulRepairConfirmationPopup = true;
    private boolean showSoulRepairTargetConfirmationPopup = true;
    /**
     * A mobSouls object in the file replaces this whole map, so mobs it leaves out fall back to
     * defaultMobSouls rather than to these entries.
     */
    private Map<String, Integer> mobSouls = defaultMobSouls();

    static SoulConfig load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("prilevex").resolve(FILE_NAME);
        try {
            Files.createDirectories(path.getParent());
            SoulConfig config;
            if (Files.exists(path)) {
                try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    config = GSON.fromJson(reader, SoulConfig.class);
                }
                // Gson yields null for an empty file; throwing here sends control to the catch
                // below, which returns defaults.
                if (config == null) {
                    throw new IllegalArgumentException("Empty soul trap config");
                }
            } else {
                config = new SoulConfig();
            }

            config.validate();
            // Runs even when the file was just read, so the file is created on first load and
            // rewritten with clamped values.
            try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                GSON.toJson(config, writer);
            } catch (IOException exception) {
                PrileVex.LOGGER.error("Failed to save {}", path, exception);
            }
            return config;
        } catch (Exception exception) {
            PrileVex.LOGGER.error("Failed to load {}; using defaults", path, exception);
            SoulConfig defaults = new SoulConfig();
            defaults.validate();
            return defaults;
        }
    }

    /**
     * Looks up the entity type's id string: with the built-in map, minecraft:wither gives 160,
     * while an unlisted type gets defaultMobSouls.
     */
    int soulsFor(class_1309 entity) {
        class_2960 id = class_7923.field_41177.method_10221(entity.method_5864());
        return Math.max(0, this.mobSouls.getOrDefault(id.toString(), this.defaultMobSouls));
    }

    boolean shouldPauseRepairMenus() {
        return this.soulRepairMenuPause;
    }

    boolean shouldShowRepairConfirmationPopup() {
        return this.showSoulRepairConfirmationPopup;
    }

    boolean shouldShowRepairTargetConfirmationPopup() {
        return this.showSoulRepairTargetConfirmationPopup;
    }

    private void validate() {
        this.defaultMobSouls = Math.max(0, this.defaultMobSouls);
        if (this.mobSouls == null) {
            this.mobSouls = new LinkedHashMap<>();
        }
        // JSON null entries become 0 and negative counts are raised to 0, so soulsFor never reads
        // a null value.
        this.mobSouls.replaceAll((id, value) -> value == null ? 0 : Math.max(0, value));
    }

    private static Map<String, Integer> defaultMobSouls() {
        Map<String, Integer> values = new LinkedHashMap<>();
        values.put("minecraft:zombie", 10);
        values.put("minecraft:skeleton", 10);
        values.put("minecraft:creeper", 15);
        values.put("minecraft:spider", 10);
        values.put("minecraft:enderman", 20);
        values.put("minecraft:blaze", 20);
        values.put("minecraft:wither", 160);
        values.put("minecraft:ender_dragon", 320);
        return values;
    }
}
