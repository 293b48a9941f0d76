// Stand-in for Minecraft 1.21.1's client.sound.PositionedSoundInstance.
package net.minecraft;

public class class_1109 extends class_1102 {
    public class_1109(class_3414 sound, class_3419 category, float volume, float pitch, double x, double y, double z) {
        super(sound, category, class_1113.method_43221());
        this.field_5442 = volume;
        this.field_5441 = pitch;
        this.field_5439 = x;
        this.field_5450 = y;
        this.field_5449 = z;
    }

    /**
     * Unlike the game, no attenuation type is set, since this stub keeps none.
     */
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        class_1109 instance = new class_1109(sound, class_3419.field_15250, volume, pitch, 0, 0, 0);
        instance.field_18936 = true;
        return instance;
    }
}
