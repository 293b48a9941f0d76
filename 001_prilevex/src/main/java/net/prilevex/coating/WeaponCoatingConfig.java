/*
 * Holds the weapon coating settings, read from a pretty-printed JSON file under the prilevex
 * config folder. load writes defaults if the file is absent; otherwise it reads the file, clamps
 * every value with validate, and writes the result back. Any failure while reading yields
 * validated defaults. The getters then turn seconds into ticks at 20 per second, choose effect
 * length from a potion id's path prefix, and clamp multiplied charge counts to the configured
 * range.
 */
package net.prilevex.coating;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;
import net.prilevex.PrileVex;
import net.minecraft.class_2960;

public final class WeaponCoatingConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "weapon_coatings.json";

    /**
     * These initial values are the defaults; Gson builds through the no-arg constructor, so a
     * field missing from the file keeps its value here.
     */
    private int secondsPerCharge = 2;
    private int minimumCharges = 8;
    private int maximumCharges = 128;
    private int instantDamageCharges = 8;
    private double chargeMultiplier = 1.3D;
    private int normalEffectSeconds = 8;
    private int longEffectSeconds = 10;
    private int strongEffectSeconds = 6;
    private boolean coatingMenuPause = false;
    private boolean showCoatingConfirmationPopup = true;
    private boolean showWeaponSelectionConfirmationPopup = true;
    private List<String> allowedPotions = List.of(
            "minecraft:poison",
            "minecraft:long_poison",
            "minecraft:strong_poison",
            "minecraft:harming",
            "minecraft:strong_harming",
            "prilevex:deathbell",
            "prilevex:long_deathbell",
            "prilevex:strong_deathbell");

    /**
     * Transient so it is neither written to nor read from JSON; only validate fills it, and load
     * calls validate on every path it returns.
     */
    private transient Set<class_2960> parsedAllowedPotions = Set.of();

    public static WeaponCoatingConfig load() {
        Path configPath = FabricLoader.getInstance().getConfigDir()
                .resolve("prilevex")
                .resolve(FILE_NAME);
        try {
            Files.createDirectories(configPath.getParent());
            if (!Files.exists(configPath)) {
                WeaponCoatingConfig defaults = new WeaponCoatingConfig();
                defaults.validate();
                try (Writer writer = Files.newBufferedWriter(configPath, StandardCharsets.UTF_8)) {
                    GSON.toJson(defaults, writer);
                }
                return defaults;
            }
            try (Reader reader = Files.newBufferedReader(configPath, StandardCharsets.UTF_8)) {
                WeaponCoatingConfig config = GSON.fromJson(reader, WeaponCoatingConfig.class);
                // Gson returns null for an empty file; throwing routes that case to the defaults
                // below.
                if (config == null) {
                    throw new IllegalArgumentException("Empty weapon coating config");
                }
                config.validate();
                try {
                    // Writing back stores clamped values and adds fields the file lacked; a failed
                    // write is only logged and the loaded config is still used.
                    config.write(configPath);
                } catch (Exception exception) {
                    PrileVex.LOGGER.error("Failed to save {}", configPath, exception);
                }
                return config;
            }
        } catch (Exception exception) {
            PrileVex.LOGGER.error("Failed to load {}; using defaults", configPath, exception);
            WeaponCoatingConfig defaults = new WeaponCoatingConfig();
            defaults.validate();
            return defaults;
        }
    }

    public boolean isAllowed(class_2960 potionId) {
        return this.parsedAllowedPotions.contains(potionId);
    }

    public int getTicksPerCharge() {
        return this.secondsPerCharge * 20;
    }

    public int getMinimumCharges() {
        return this.minimumCharges;
    }

    public int getMaximumCharges() {
        return this.maximumCharges;
    }

    public int getInstantDamageCharges() {
        return this.instantDamageCharges;
    }

    public int getAppliedEffectTicks(class_2960 potionId) {
        // Only the path counts, not the namespace: "minecraft:long_poison" uses longEffectSeconds,
        // 10 by default, giving 200 ticks.
        String path = potionId.method_12832();
        int seconds = path.startsWith("long_")
                ? this.longEffectSeconds
                : path.startsWith("strong_") ? this.strongEffectSeconds : this.normalEffectSeconds;
        return seconds * 20;
    }

    public boolean shouldPauseMenus() {
        return this.coatingMenuPause;
    }

    public boolean shouldShowCoatingConfirmationPopup() {
        return this.showCoatingConfirmationPopup;
    }

    public boolean shouldShowWeaponSelectionConfirmationPopup() {
        return this.showWeaponSelectionConfirmationPopup;
    }

    public int applyChargeMultiplier(int charges) {
        // Rounds up, then clamps: with defaults, 5 becomes 6.5, then 7, then 8 (the minimum); 100
        // becomes 130, then 128.
        int multipliedCharges = (int) Math.ceil(charges * this.chargeMultiplier);
        return Math.max(this.minimumCharges, Math.min(this.maximumCharges, multipliedCharges));
    }

    private void validate() {
        // Order matters: minimumCharges is fixed first, then maximumCharges is raised to at least
        // it, then instantDamageCharges is clamped between the two.
        this.secondsPerCharge = Math.max(1, this.secondsPerCharge);
        this.minimumCharges = Math.max(1, this.minimumCharges);
        this.maximumCharges = Math.max(this.minimumCharges, this.maximumCharges);
        this.instantDamageCharges = Math.max(this.minimumCharges,
                Math.min(this.maximumCharges, this.instantDamageCharges));
        // Floor of 0.01 keeps the multiplier positive, so charges can never reach zero or go
        // negative before clamping.
        this.chargeMultiplier = Math.max(0.01D, this.chargeMultiplier);
        this.normalEffectSeconds = Math.max(1, this.normalEffectSeconds);
        this.longEffectSeconds = Math.max(1, this.longEffectSeconds);
        this.strongEffectSeconds = Math.max(1, this.strongEffectSeconds);
        // An explicit null list in the file is read as an empty list, which allows no potions.
        if (this.allowedPotions == null) {
            this.allowedPotions = List.of();
        }
        // Strings that fail to parse as identifiers are dropped without error, and duplicates
        // collapse into one set entry.
        this.parsedAllowedPotions = this.allowedPotions.stream()
                .map(class_2960::method_12829)
                .filter(id -> id != null)
                .collect(Collectors.toUnmodifiableSet());
    }

    private void write(Path configPath) throws Exception {
        try (Writer writer = Files.newBufferedWriter(configPath, StandardCharsets.UTF_8)) {
            GSON.toJson(this, writer);
        }
    }
}
