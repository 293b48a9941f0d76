// Stand-in for Minecraft 1.21.1's entity.effect.StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean showParticles;
    private final boolean showIcon;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true, true);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_6880<class_1291> method_5579() { return type; }
    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }
    public boolean method_5591() { return ambient; }
    public boolean method_5581() { return showParticles; }
    public boolean method_5592() { return showIcon; }
    public String method_5586() { return type.comp_349().method_5567(); }

    /** One tick of the effect's time; false once it has run out. */
    boolean tick() { return --duration > 0; }

    /**
     * The game leaves out the " x " part at amplifier 0 and adds particle and icon flags; here
     * amplifier 0 always prints " x 1".
     */
    @Override public String toString() { return method_5586() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
