/*
 * Keeps at most one frost loop per block position on the client, in a shared static map. start
 * plays a new FrostLoopSoundInstance unless the position already has one whose method_4793 is
 * false. stop and stopAll flag sounds, pass them to the sound manager's method_4870 and drop them
 * from the map. tickCleanup removes entries whose sound reports method_4793 true.
 */
package net.raltavio.sound;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class FrostLoopSoundManager {
    private static final Map<class_2338, FrostLoopSoundInstance> ACTIVE = new HashMap<>();
    private FrostLoopSoundManager() {}

    public static void start(class_2338 pos) {
        class_310 client = class_310.method_1551();
        // Nothing is recorded when no client or sound manager is available, so a later start can
        // try again.
        if (client == null || client.method_1483() == null) return;
        FrostLoopSoundInstance existing = ACTIVE.get(pos);
        // A finished instance at the same position does not block a restart; it is replaced.
        if (existing != null && !existing.method_4793()) {
            return;
        }
        FrostLoopSoundInstance sound = new FrostLoopSoundInstance(pos);
        ACTIVE.put(pos, sound);
        client.method_1483().method_4873(sound);
    }

    public static void stop(class_2338 pos) {
        // Removing before stopping means a second stop for the same position returns early.
        FrostLoopSoundInstance sound = ACTIVE.remove(pos);
        if (sound == null) return;
        sound.stopLoop();
        class_310 client = class_310.method_1551();
        if (client != null && client.method_1483() != null) {
            client.method_1483().method_4870(sound);
        }
    }

    public static void stopAll() {
        class_310 client = class_310.method_1551();
        for (FrostLoopSoundInstance sound : ACTIVE.values()) {
            if (sound == null) continue;
            sound.stopLoop();
            if (client != null && client.method_1483() != null) {
                client.method_1483().method_4870(sound);
            }
        }
        // The map is cleared after the loop, since removing entries during a for-each over
        // values() would throw ConcurrentModificationException.
        ACTIVE.clear();
    }

    public static void tickCleanup() {
        Iterator<Map.Entry<class_2338, FrostLoopSoundInstance>> it = ACTIVE.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<class_2338, FrostLoopSoundInstance> entry = it.next();
            FrostLoopSoundInstance sound = entry.getValue();
            if (sound == null || sound.method_4793()) {
                it.remove();
            }
        }
    }
}
