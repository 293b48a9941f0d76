/*
 * Holds the settings for random ambient sounds played to players inside chosen structures, read
 * from and written back to prilevex/structure_ambience.json in the Fabric config directory through
 * Gson. load() reads the file, or starts from the field defaults, then runs validate() to clamp
 * ranges and drop empty or duplicate entries, and rewrites the file so it holds the corrected
 * values. Gson fills the private fields directly, so the field names serve as the JSON keys.
 * SoundGroup has no no-argument constructor, so Gson leaves keys missing from a group at zero or
 * null, and validate() then handles those values.
 */
package net.prilevex.sound;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;
import net.prilevex.PrileVex;

final class StructureAmbienceConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "structure_ambience.json";
    /**
     * The older default list; a saved list exactly equal to it is replaced with DEFAULT_STRUCTURES
     * in validate(), so files written with the old defaults gain the two added structures while
     * edited lists are kept.
     */
    private static final List<String> PREVIOUS_DEFAULT_STRUCTURES = List.of(
            "raltavio:draugr_bastion",
            "raltavio:draugr_crypt"
    );
    private static final List<String> DEFAULT_STRUCTURES = List.of(
            "raltavio:draugr_bastion",
            "raltavio:draugr_crypt",
            "mebahelcreaturesdwarven:blackreach",
            "mebahelcreaturesdwarven:raldbthar"
    );

    private boolean enabled = true;
    private int checkIntervalTicks = 240;
    /**
     * A percent chance per player for each check; validate() clamps it to the range 0 to 100.
     */
    private double chancePercent = 10.0D;
    private boolean requireCovered = true;
    private List<String> structures = new ArrayList<>(DEFAULT_STRUCTURES);
    private float minPitch = 0.9F;
    private float maxPitch = 1.1F;
    /**
     * With weights 2 and 1, the crumble group is picked two times in three when both groups
     * survive validation and resolution.
     */
    private List<SoundGroup> soundGroups = new ArrayList<>(List.of(
            new SoundGroup(2, List.of(
                    "prilevex:ambient_crumble_1",
                    "prilevex:ambient_crumble_2",
                    "prilevex:ambient_crumble_3",
                    "prilevex:ambient_crumble_4"
            ), 0.75F, 3.0D, 5.0D, 3.0D, 2.0D),
            new SoundGroup(1, List.of(
                    "prilevex:ambient_spooky_1",
                    "prilevex:ambient_spooky_2",
                    "prilevex:ambient_spooky_3",
                    "prilevex:ambient_wind_1",
                    "prilevex:ambient_wind_2",
                    "prilevex:ambient_wind_3"
            ), 0.4F, 6.0D, 9.0D, 4.0D, 3.0D)
    ));

    /**
     * Any failure while reading, parsing or validating goes to the outer catch, which returns
     * validated defaults and leaves the file untouched; a failed write only logs and still returns
     * the loaded config.
     */
    static StructureAmbienceConfig load() {
        Path path = FabricLoader.getInstance().getConfigDir()
                .resolve("prilevex")
                .resolve(FILE_NAME);

        try {
            // Creates the prilevex config folder so that the write below can succeed on the first
            // run.
            Files.createDirectories(path.getParent());

            StructureAmbienceConfig config;
            if (Files.exists(path)) {
                try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    config = GSON.fromJson(reader, StructureAmbienceConfig.class);
                }

                // Gson returns null for an empty file; throwing here sends that case to the
                // defaults path below.
                if (config == null) {
                    throw new IllegalArgumentException("Empty structure ambience config");
                }
            } else {
                config = new StructureAmbienceConfig();
            }

            // Validation runs before the write, so the saved file shows the clamped values rather
            // than the values that were read.
            config.validate();
            try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                GSON.toJson(config, writer);
            } catch (IOException exception) {
                PrileVex.LOGGER.error("Failed to save {}", path, exception);
            }

            return config;
        } catch (Exception exception) {
            PrileVex.LOGGER.error("Failed to load {}; using defaults", path, exception);
            StructureAmbienceConfig defaults = new StructureAmbienceConfig();
            defaults.validate();
            return defaults;
        }
    }

    /**
     * Order matters: maxPitch is raised only after minPitch is clamped, so minPitch 0 with
     * maxPitch -1 becomes 0.01 and 0.01.
     */
    private void validate() {
        checkIntervalTicks = Math.max(1, checkIntervalTicks);
        chancePercent = Math.clamp(chancePercent, 0.0D, 100.0D);
        structures = sanitize(structures);
        // The comparison runs after sanitize, so blanks or duplicates mixed into the old defaults
        // still match; the entries must also be in the same order.
        if (structures.equals(PREVIOUS_DEFAULT_STRUCTURES)) {
            structures = new ArrayList<>(DEFAULT_STRUCTURES);
        }
        minPitch = Math.max(0.01F, minPitch);
        maxPitch = Math.max(minPitch, maxPitch);

        if (soundGroups == null) {
            soundGroups = new ArrayList<>();
        }
        // Null groups are removed before the method reference can reach them; groups whose weight
        // ends up at zero or whose sound list is empty after sanitizing are then removed, so every
        // group left has a positive weight.
        soundGroups.removeIf(group -> group == null);
        soundGroups.forEach(SoundGroup::validate);
        soundGroups.removeIf(group -> group.weight == 0 || group.sounds.isEmpty());
    }

    /**
     * Returns a new mutable list without nulls, blank strings or repeats, keeping the order of
     * first occurrence; a null input gives an empty list.
     */
    private static List<String> sanitize(List<String> values) {
        if (values == null) {
            return new ArrayList<>();
        }

        return values.stream()
                .filter(value -> value != null && !value.isBlank())
                .distinct()
                .collect(Collectors.toCollection(ArrayList::new));
    }

    boolean enabled() {
        return this.enabled;
    }

    int checkIntervalTicks() {
        return this.checkIntervalTicks;
    }

    double chancePercent() {
        return this.chancePercent;
    }

    boolean requireCovered() {
        return this.requireCovered;
    }

    List<String> structures() {
        return this.structures;
    }

    float minPitch() {
        return this.minPitch;
    }

    float maxPitch() {
        return this.maxPitch;
    }

    List<SoundGroup> soundGroups() {
        return this.soundGroups;
    }

    /**
     * One weighted set of sound ids that share a volume and placement ranges; the manager resolves
     * these ids against the sound registry.
     */
    static final class SoundGroup {
        private int weight;
        private List<String> sounds;
        private float volume;
        private double minDistance;
        private double maxDistance;
        private double maxSideOffset;
        private double maxVerticalOffset;

        private SoundGroup(int weight, List<String> sounds, float volume, double minDistance, double maxDistance,
                           double maxSideOffset, double maxVerticalOffset) {
            this.weight = weight;
            this.sounds = new ArrayList<>(sounds);
            this.volume = volume;
            this.minDistance = minDistance;
            this.maxDistance = maxDistance;
            this.maxSideOffset = maxSideOffset;
            this.maxVerticalOffset = maxVerticalOffset;
        }

        /**
         * A negative weight becomes zero, so validate() later removes the group; maxDistance is
         * raised to at least the clamped minDistance, so a min of 5 with a max of 3 becomes 5 and
         * 5.
         */
        private void validate() {
            this.weight = Math.max(0, this.weight);
            this.sounds = StructureAmbienceConfig.sanitize(this.sounds);
            this.volume = Math.max(0.0F, this.volume);
            this.minDistance = Math.max(0.0D, this.minDistance);
            this.maxDistance = Math.max(this.minDistance, this.maxDistance);
            this.maxSideOffset = Math.max(0.0D, this.maxSideOffset);
            this.maxVerticalOffset = Math.max(0.0D, this.maxVerticalOffset);
        }

        int weight() {
            return this.weight;
        }

        List<String> sounds() {
            return this.sounds;
        }

        float volume() {
            return this.volume;
        }

        double minDistance() {
            return this.minDistance;
        }

        double maxDistance() {
            return this.maxDistance;
        }

        double maxSideOffset() {
            return this.maxSideOffset;
        }

        double maxVerticalOffset() {
            return this.maxVerticalOffset;
        }
    }
}
