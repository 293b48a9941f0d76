/*
 * Client-side billboard particle for short upward flame bursts from the ground. The constructor
 * sets every velocity component itself, along with a random size, a shortened lifetime and an
 * upward launch. Each tick adds occasional sideways nudges and the same quadratic fade as
 * FallingFlameParticle. Factory creates instances and gives each a sprite from its set.
 */
package net.raltavio.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class GroundFlameBurstParticle extends class_4003 {
    protected GroundFlameBurstParticle(class_638 world, double x, double y, double z, double xd, double yd, double zd) {
        // This super constructor takes only the position, so the spawn velocity affects the
        // particle only through the 15% shares added below.
        super(world, x, y, z);
        this.field_17867 *= 0.28F + this.field_3840.method_43057() * 0.12F;
        int base = 12 + this.field_3840.method_43048(10);
        // base is 12 to 21, so after truncation the lifetime is 9 to 15 ticks (21 * 0.75 = 15.75
        // becomes 15). Math.max keeps it at least 1, which keeps the fade's division defined.
        this.field_3847 = Math.max(1, (int)(base * 0.75F)); 
        // A much stronger damping factor than the falling flame's 0.94, so the burst loses speed
        // quickly after launch.
        this.field_28786 = 0.70F;
        this.field_3861 = 1.0F;
        this.field_3842 = 1.0F;
        this.field_3859 = 1.0F;
        this.field_3841 = 0.95F; 
        this.field_3844 = 0.055F; 
        this.field_3852 = (this.field_3840.method_43058() - 0.5D) * 0.06D + xd * 0.15D;
        this.field_3850 = (this.field_3840.method_43058() - 0.5D) * 0.06D + zd * 0.15D;
        // Launches upward at 0.12 to 0.20, plus 15% of yd. For example, yd = 0.4 adds 0.06.
        this.field_3869 = 0.12D + this.field_3840.method_43058() * 0.08D + yd * 0.15D; 
        this.field_3862 = true;
    }

    @Override
    public int method_3068(float tickDelta) {
        // Fixed light value, brighter than FallingFlameParticle's 180.
        return 240; 
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // On 20% of ticks, each horizontal axis gets a nudge of up to ±0.002.
        if (this.field_3840.method_43057() < 0.2F) {
            this.field_3852 += (this.field_3840.method_43057() * 2.0F - 1.0F) * 0.002F;
            this.field_3850 += (this.field_3840.method_43057() * 2.0F - 1.0F) * 0.002F;
        }
        // alpha = 1 - (age / lifetime)^2, so age 6 of 12 gives 0.75.
        float life = (float) this.field_3866 / this.field_3847;
        this.field_3841 = Math.max(0.0F, 1.0F - life * life);
    }

    @Override
    public class_3999 method_18122() { 
        return class_3999.field_17829; 
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 sprites;

        public Factory(class_4002 sprites) {
            this.sprites = sprites;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double dx, double dy, double dz) {
            GroundFlameBurstParticle p = new GroundFlameBurstParticle(world, x, y, z, dx, dy, dz);
            p.method_18140(this.sprites);
            return p;
        }
    }
}
