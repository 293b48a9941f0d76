/*
 * Plays one looping ambient sound per nirnroot block position on the client, tracked in a static
 * map keyed by position. register hands play and stop to NirnrootBlock as callbacks, so the block
 * decides when sounds start and end. play starts a new instance unless no world is loaded or the
 * instance already stored for that position is still playing. Each instance checks its block every
 * tick and calls stop itself once the block is gone, which removes the map entry and ends the
 * sound.
 */
package net.prilevex.client.sound;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.prilevex.block.block.NirnrootBlock;
import net.prilevex.sound.ModSounds;
import net.minecraft.class_1101;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

@Environment(EnvType.CLIENT)
public final class NirnrootSoundManager {
    /**
     * Entries leave only through stop, so an instance that ended some other way stays here until
     * play finds it no longer playing and overwrites it.
     */
    private static final Map<class_2338, NirnrootSoundInstance> ACTIVE_SOUNDS = new HashMap<>();

    private NirnrootSoundManager() {
    }

    public static void register() {
        NirnrootBlock.setClientSoundCallbacks(NirnrootSoundManager::play, NirnrootSoundManager::stop);
    }

    private static void play(class_2338 pos) {
        class_310 client = class_310.method_1551();
        // A stored instance that has stopped playing falls through, so the position gets a fresh
        // sound rather than staying silent.
        if (client.field_1687 == null || ACTIVE_SOUNDS.containsKey(pos) && client.method_1483().method_4877(ACTIVE_SOUNDS.get(pos))) {
            return;
        }

        NirnrootSoundInstance sound = new NirnrootSoundInstance(pos);
        ACTIVE_SOUNDS.put(pos, sound);
        client.method_1483().method_4873(sound);
    }

    private static void stop(class_2338 pos) {
        NirnrootSoundInstance sound = ACTIVE_SOUNDS.remove(pos);
        if (sound != null) {
            sound.finish();
        }
    }

    @Environment(EnvType.CLIENT)
    private static final class NirnrootSoundInstance extends class_1101 {
        private final class_2338 pos;

        private NirnrootSoundInstance(class_2338 pos) {
            super(ModSounds.NIRNROOT_AMBIENT_SOUND_1, class_3419.field_15245, class_5819.method_43047());
            this.pos = pos;
            // Low volume, normal pitch, repeating with zero delay so the loop is continuous.
            this.field_5442 = 0.03F;
            this.field_5441 = 1.0F;
            this.field_5446 = true;
            this.field_5451 = 0;
            // Centred on the block: position 10, 64, -3 gives 10.5, 64.5, -2.5.
            this.field_5439 = pos.method_10263() + 0.5D;
            this.field_5450 = pos.method_10264() + 0.5D;
            this.field_5449 = pos.method_10260() + 0.5D;
        }

        @Override
        public void method_16896() {
            class_310 client = class_310.method_1551();
            // Also stops when the world is unloaded, so sounds never outlive the level they belong
            // to.
            if (client.field_1687 == null || !(client.field_1687.method_8320(this.pos).method_26204() instanceof NirnrootBlock)) {
                NirnrootSoundManager.stop(this.pos);
            }
        }

        private void finish() {
            method_24876();
        }
    }
}
