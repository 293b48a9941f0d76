// Stand-in for Minecraft 1.21.1's client.sound.AbstractSoundInstance: a sound, where and how loud.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_3414 field_5448;
    protected final class_3419 field_5447;
    protected float field_5442 = 1.0F;
    protected float field_5441 = 1.0F;
    protected double field_5439;
    protected double field_5450;
    protected double field_5449;
    protected boolean field_5446;
    protected int field_5451;
    protected boolean field_18936;

    /**
     * The random is ignored; the game's instance keeps it to pick a sound variant.
     */
    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        this.field_5448 = sound;
        this.field_5447 = category;
    }

    @Override public class_2960 method_4775() { return field_5448.method_14833(); }
    public double method_4784() { return field_5439; }
    public double method_4778() { return field_5449; }
    public boolean method_4786() { return field_5446; }
}
