/*
 * Plays occasional ambient sounds to single players who stand inside configured structures.
 * reloadConfig() loads StructureAmbienceConfig and turns its strings into identifiers and
 * registered sound events once, so the per-tick path reads only these cached static lists and the
 * summed group weight. On each world tick whose time value is a multiple of the configured
 * interval, every player in that world goes through the cover, structure and chance checks. A
 * player who passes all three gets a weighted group, a sound and a pitch, and a sound packet is
 * sent only to that player, placed ahead of or behind them.
 */
package net.prilevex.sound;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.prilevex.PrileVex;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2767;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3449;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class StructureAmbienceManager {
    private static StructureAmbienceConfig config;
    private static List<class_2960> structureIds = List.of();
    private static List<ResolvedSoundGroup> soundGroups = List.of();
    /**
     * The sum of all resolved weights; chooseGroup needs it to be positive, which holds whenever
     * soundGroups is non-empty, because validate() drops groups with zero weight.
     */
    private static int totalGroupWeight;

    private StructureAmbienceManager() {}

    public static void reloadConfig() {
        config = StructureAmbienceConfig.load();
        structureIds = parseIdentifiers(config.structures(), "structure");
        soundGroups = resolveSoundGroups(config.soundGroups());
        totalGroupWeight = soundGroups.stream().mapToInt(ResolvedSoundGroup::weight).sum();
    }

    public static void register() {
        // Loads the config before registering the tick handler, because tick() reads config
        // without checking it for null.
        reloadConfig();
        ServerTickEvents.END_WORLD_TICK.register(StructureAmbienceManager::tick);
    }

    private static void tick(class_3218 world) {
        if (!config.enabled() || structureIds.isEmpty() || soundGroups.isEmpty()) {
            return;
        }

        // With the default of 240, checks happen at world times 0, 240, 480 and so on; validate()
        // keeps the interval at 1 or more, so the modulo never divides by zero.
        if (world.method_8510() % config.checkIntervalTicks() != 0L) {
            return;
        }

        for (class_3222 player : world.method_18456()) {
            tryPlay(player);
        }
    }

    private static void tryPlay(class_3222 player) {
        class_3218 world = player.method_51469();
        class_2338 pos = player.method_24515();

        if (config.requireCovered() && world.method_8311(pos)) {
            return;
        }

        if (!isInsideConfiguredStructure(world, pos)) {
            return;
        }

        // The roll is scaled by 100 and must be below chancePercent; with a chance of 10, a roll
        // of 0.07 gives 7 and plays, while 0.25 gives 25 and does not.
        if (world.field_9229.method_43058() * 100.0D >= config.chancePercent()) {
            return;
        }

        ResolvedSoundGroup group = chooseGroup(world);
        class_3414 sound = group.sounds().get(world.field_9229.method_43048(group.sounds().size()));
        // The pitch is minPitch plus a random fraction of the pitch span; with the defaults, a
        // fraction of 0.5 gives 0.9 + 0.5 * 0.2 = 1.0.
        float pitch = config.minPitch() + world.field_9229.method_43057() * (config.maxPitch() - config.minPitch());

        playPrivatePositionalSound(player, sound, group, pitch);
    }

    /**
     * Looks up each configured id in the world's structure registry and skips ids that are not
     * registered; the first structure whose lookup at pos is not class_3449.field_16713 counts as
     * a match.
     */
    private static boolean isInsideConfiguredStructure(class_3218 world, class_2338 pos) {
        class_2378<class_3195> registry = world.method_30349().method_30530(class_7924.field_41246);
        for (class_2960 id : structureIds) {
            class_3195 structure = registry.method_10223(id);
            if (structure != null && !world.method_27056().method_38854(pos, structure).equals(class_3449.field_16713)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With weights 2 and 1 the total is 3, so rolls 0 and 1 fall in the first group and roll 2
     * falls in the second; getLast serves only as a fallback if no group brings the roll below
     * zero.
     */
    private static ResolvedSoundGroup chooseGroup(class_3218 world) {
        int roll = world.field_9229.method_43048(totalGroupWeight);
        for (ResolvedSoundGroup group : soundGroups) {
            roll -= group.weight();
            if (roll < 0) {
                return group;
            }
        }

        return soundGroups.getLast();
    }

    private static void playPrivatePositionalSound(class_3222 player, class_3414 sound, ResolvedSoundGroup group,
                                                   float pitch) {
        class_3218 world = player.method_51469();
        // The sign flips the forward distance, so the sound lands either ahead of or behind the
        // player along the horizontal look direction.
        double directionSign = world.field_9229.method_43056() ? 1.0D : -1.0D;
        double forwardDistance = randomBetween(world, group.minDistance(), group.maxDistance());
        double sideOffset = randomCentered(world, group.maxSideOffset());
        double verticalOffset = randomCentered(world, group.maxVerticalOffset());
        double lookX = player.method_5828(1.0F).field_1352;
        double lookZ = player.method_5828(1.0F).field_1350;
        double horizontalLength = Math.sqrt(lookX * lookX + lookZ * lookZ);

        // When the horizontal part of the look vector is near zero, the method returns without
        // playing rather than divide by that length.
        if (horizontalLength < 0.0001D) {
            return;
        }

        lookX /= horizontalLength;
        lookZ /= horizontalLength;

        // The side offset runs along (-lookZ, lookX), the horizontal perpendicular; facing (0,1)
        // with a forward distance of 4, a side offset of 2 and a positive sign, the sound lands at
        // X-2, Z+4.
        double soundX = player.method_23317() + lookX * forwardDistance * directionSign - lookZ * sideOffset;
        double soundY = player.method_23318() + verticalOffset;
        double soundZ = player.method_23321() + lookZ * forwardDistance * directionSign + lookX * sideOffset;

        // The packet goes only to this player's connection, so no other player receives it; the
        // sound is wrapped as a registry entry from class_7923.field_41172.
        player.field_13987.method_14364(new class_2767(class_7923.field_41172.method_47983(sound),
                class_3419.field_15256, soundX, soundY, soundZ,
                group.volume(), pitch, world.field_9229.method_43055()));
    }

    private static double randomBetween(class_3218 world, double minimum, double maximum) {
        return minimum + world.field_9229.method_43058() * (maximum - minimum);
    }

    /**
     * Spreads values from -maximum to +maximum around zero; with a maximum of 3, a roll of 0.75
     * gives 0.25 * 6 = 1.5.
     */
    private static double randomCentered(class_3218 world, double maximum) {
        return (world.field_9229.method_43058() - 0.5D) * maximum * 2.0D;
    }

    /**
     * Logs and drops strings that do not parse as identifiers instead of failing the reload; the
     * returned list cannot be modified.
     */
    private static List<class_2960> parseIdentifiers(List<String> values, String type) {
        List<class_2960> identifiers = new ArrayList<>();
        for (String value : values) {
            class_2960 id = class_2960.method_12829(value);
            if (id == null) {
                PrileVex.LOGGER.warn(
                        "Ignoring invalid {} identifier in structure ambience config: {}", type, value);
            } else {
                identifiers.add(id);
            }
        }

        return List.copyOf(identifiers);
    }

    /**
     * Drops groups whose sounds all fail to resolve, so a group that lists only unknown ids never
     * takes part in the weighted pick or in totalGroupWeight.
     */
    private static List<ResolvedSoundGroup> resolveSoundGroups(List<StructureAmbienceConfig.SoundGroup> groups) {
        List<ResolvedSoundGroup> resolvedGroups = new ArrayList<>();
        for (StructureAmbienceConfig.SoundGroup group : groups) {
            List<class_3414> resolvedSounds = resolveSounds(group.sounds());
            if (resolvedSounds.isEmpty()) {
                continue;
            }

            resolvedGroups.add(new ResolvedSoundGroup(group.weight(), resolvedSounds, group.volume(),
                    group.minDistance(), group.maxDistance(), group.maxSideOffset(), group.maxVerticalOffset()));
        }
        return List.copyOf(resolvedGroups);
    }

    /**
     * Keeps only ids that are already present in the sound registry, and logs the unknown ones
     * each time the config reloads.
     */
    private static List<class_3414> resolveSounds(List<String> values) {
        List<class_3414> resolved = new ArrayList<>();
        for (class_2960 id : parseIdentifiers(values, "sound")) {
            if (class_7923.field_41172.method_10250(id)) {
                resolved.add(class_7923.field_41172.method_10223(id));
            } else {
                PrileVex.LOGGER.warn(
                        "Ignoring unknown sound in structure ambience config: {}", id);
            }
        }

        return List.copyOf(resolved);
    }

    private record ResolvedSoundGroup(int weight, List<class_3414> sounds, float volume, double minDistance,
                                      double maxDistance, double maxSideOffset, double maxVerticalOffset) {}
}
