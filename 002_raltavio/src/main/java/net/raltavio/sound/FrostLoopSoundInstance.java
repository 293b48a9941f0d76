/*
 * Plays FROST_SPELL_3 on the client as a looping sound fixed at a block position. stopLoop only
 * raises a flag, and on the next method_16896 call the sound ends through method_24876 instead of
 * being repositioned.
 */
package net.raltavio.sound;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_2338;
import net.minecraft.class_3419;

@Environment(EnvType.CLIENT)
public class FrostLoopSoundInstance extends class_1101 {
    private boolean stopping = false;
    private final class_2338 pos;

    public FrostLoopSoundInstance(class_2338 pos) {
        super(ModSounds.FROST_SPELL_3, class_3419.field_15245, class_1113.method_43221());
        this.pos = pos;
        // Adding 0.5 to each coordinate centers the sound in the block: block 10, 64, -3 plays at
        // 10.5, 64.5, -2.5.
        this.field_5439 = pos.method_10263() + 0.5;
        this.field_5450 = pos.method_10264() + 0.5;
        this.field_5449 = pos.method_10260() + 0.5;
        this.field_5442 = 1.0F;
        this.field_5441 = 1.0F;
        this.field_5446 = true;
        this.field_5451 = 0;
        this.field_18936 = false;
    }

    @Override
    public void method_16896() {
        if (stopping) {
            this.method_24876();
            return;
        }
        this.field_5439 = pos.method_10263() + 0.5;
        this.field_5450 = pos.method_10264() + 0.5;
        this.field_5449 = pos.method_10260() + 0.5;
    }


    public void stopLoop() {
        this.stopping = true;
    }

    public boolean isStopping() { return stopping; }
}
