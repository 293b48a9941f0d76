/*
 * Holds the tunable blessing values in one static instance, which load replaces from a
 * pretty-printed JSON file under the prilevex config folder. load reads the file or starts from
 * defaults, clamps negatives through validate, writes the result back and only then swaps the
 * instance. Readers therefore keep the previous values until loading finishes. Static getters read
 * the current instance, and the two percent settings are also exposed as multipliers.
 */
package net.prilevex.standingstone;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.prilevex.PrileVex;

public final class StandingStoneConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "standing_stones.json";

    /**
     * Starts as defaults so the getters work before load runs.
     */
    private static StandingStoneConfig instance = new StandingStoneConfig();

    /**
     * The field initializers are the defaults. Because the class has an implicit no-arg
     * constructor, Gson keeps them for any key missing from the file.
     */
    private boolean enabled = true;
    private double loverMaxHealthBonus = 2.0;
    private double warriorMeleeDamageBonus = 0.5;
    private double rangerRangedDamageBonus = 0.5;
    private double thiefSneakingSpeedBonusPercent = 20.0;
    private double striderStepHeight = 1.0;
    private double travelerMovementSpeedBonusPercent = 10.0;

    static void load() {
        Path path = FabricLoader.getInstance().getConfigDir()
                .resolve("prilevex")
                .resolve(FILE_NAME);
        try {
            Files.createDirectories(path.getParent());
            StandingStoneConfig loaded;
            if (Files.exists(path)) {
                try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    loaded = GSON.fromJson(reader, StandingStoneConfig.class);
                }
                // Gson returns null for an empty file. Throwing here sends it to the fallback
                // below, which uses defaults and leaves the file as it is.
                if (loaded == null) {
                    throw new IllegalArgumentException("Empty standing stone config");
                }
            } else {
                loaded = new StandingStoneConfig();
            }
            loaded.validate();
            // Writing back normalizes the file, adding missing keys and clamped values. A failed
            // write is only logged, and the loaded values are still used.
            try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                GSON.toJson(loaded, writer);
            } catch (IOException exception) {
                PrileVex.LOGGER.error("Failed to save {}", path, exception);
            }
            instance = loaded;
        } catch (Exception exception) {
            PrileVex.LOGGER.error(
                    "Failed to load {}; using defaults",
                    path,
                    exception);
            instance = new StandingStoneConfig();
        }
    }

    public static boolean enabled() {
        return instance.enabled;
    }

    public static double loverMaxHealthBonus() {
        return instance.loverMaxHealthBonus;
    }

    public static double warriorMeleeDamageBonus() {
        return instance.warriorMeleeDamageBonus;
    }

    public static double rangerRangedDamageBonus() {
        return instance.rangerRangedDamageBonus;
    }

    public static double thiefSneakingSpeedMultiplier() {
        // Converts percent to a multiplier: the default 20 gives 1.2.
        return 1.0 + instance.thiefSneakingSpeedBonusPercent / 100.0;
    }

    public static double striderStepHeight() {
        return instance.striderStepHeight;
    }

    public static double travelerMovementSpeedMultiplier() {
        return 1.0 + instance.travelerMovementSpeedBonusPercent / 100.0;
    }

    /**
     * Returns the raw setting, percents included, so the thief text shows 20 rather than 1.2.
     */
    public static double descriptionValue(StandingStoneBlessing blessing) {
        return switch (blessing) {
            case LOVER -> instance.loverMaxHealthBonus;
            case WARRIOR -> instance.warriorMeleeDamageBonus;
            case RANGER -> instance.rangerRangedDamageBonus;
            case THIEF -> instance.thiefSneakingSpeedBonusPercent;
            case STRIDER -> instance.striderStepHeight;
            case TRAVELER -> instance.travelerMovementSpeedBonusPercent;
        };
    }

    private void validate() {
        // Every bonus is floored at zero, so -3 becomes 0. The enabled flag is not touched.
        this.loverMaxHealthBonus = Math.max(0D, this.loverMaxHealthBonus);
        this.warriorMeleeDamageBonus = Math.max(0D, this.warriorMeleeDamageBonus);
        this.rangerRangedDamageBonus = Math.max(0D, this.rangerRangedDamageBonus);
        this.thiefSneakingSpeedBonusPercent = Math.max(0D, this.thiefSneakingSpeedBonusPercent);
        this.striderStepHeight = Math.max(0D, this.striderStepHeight);
        this.travelerMovementSpeedBonusPercent = Math.max(0D, this.travelerMovementSpeedBonusPercent);
    }
}
