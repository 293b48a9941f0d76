// Stand-in for Minecraft 1.21.1's client.particle.Particle: moves, falls and ages each tick.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected double field_3858, field_3838, field_3856;
    protected double field_3874, field_3854, field_3871;
    protected double field_3852, field_3869, field_3850;
    protected boolean field_3845;
    protected boolean field_3862 = true;
    protected boolean field_3843;
    protected int field_3866;
    protected int field_3847;
    protected float field_3844;
    protected float field_3861 = 1.0F, field_3842 = 1.0F, field_3859 = 1.0F, field_3841 = 1.0F;
    protected float field_28786 = 0.98F;
    protected final class_5819 field_3840 = class_5819.method_43047();

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
        this.field_3847 = (int) (4.0F / (field_3840.method_43057() * 0.9F + 0.1F));
    }

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        // The jittered velocity is kept as is, unlike the game, which then rescales it to a random
        // speed and adds 0.1 upward.
        this.field_3852 = velocityX + (field_3840.method_43058() * 2.0 - 1.0) * 0.4;
        this.field_3869 = velocityY + (field_3840.method_43058() * 2.0 - 1.0) * 0.4;
        this.field_3850 = velocityZ + (field_3840.method_43058() * 2.0 - 1.0) * 0.4;
    }

    public void method_3070() {
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        field_3869 -= 0.04 * field_3844;
        field_3874 += field_3852;
        field_3854 += field_3869;
        field_3871 += field_3850;
        field_3852 *= field_28786;
        field_3869 *= field_28786;
        field_3850 *= field_28786;
    }

    public void method_3083(float alpha) { field_3841 = alpha; }
    /**
     * Always full brightness in this stub, where the game reads the light at the particle's block.
     */
    public int method_3068(float tickDelta) { return 0xF000F0; }
    public abstract class_3999 method_18122();
    public void method_3085() { field_3843 = true; }
    public boolean method_3086() { return !field_3843; }
    public float alpha() { return field_3841; }
    /** Where the particle is drawn. */
    public class_243 position() { return new class_243(field_3874, field_3854, field_3871); }
}
