/*
 * Client-side billboard particle for drifting snowflakes. The constructor replaces the spawn
 * velocity with a slight random sideways drift and a slow fall. Each tick, after the base update,
 * it adds its own gravity while airborne, occasional gusts and extra damping. Alpha then fades
 * linearly over a fixed 20-tick life.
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
public class SnowFlakeParticle extends class_4003{
    protected SnowFlakeParticle(class_638 clientWorld, double xCord, double yCord, double zCord,
                                    double xd, double yd, double zd){
        // The velocity handed to super is overwritten below, so xd, yd and zd have no lasting
        // effect.
        super(clientWorld, xCord, yCord, zCord, xd, yd, zd);
        this.field_28786 = 0.99F;
        this.field_17867 *= 0.8F;
        this.field_3847 = 20;
        this.field_3861 = 1.0f;
        this.field_3842 = 1.0f;
        this.field_3859 = 1.0f;
        this.field_3844 = 0.002f;
        // The sideways starting velocity lies in [-0.005, 0.005) on both X and Z.
        this.field_3852 = (this.field_3840.method_43057() * 2 - 1) * 0.005f;
        this.field_3869 = -0.025F;
        this.field_3850 = (this.field_3840.method_43057() * 2 - 1) * 0.005f;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Extra gravity is applied only while field_3845 is false. Once that flag is set, the
        // downward speed stops growing from this step.
        if(!this.field_3845){
            this.field_3869 -= this.field_3844;
        }
        // On 10% of ticks, each horizontal axis gets a random gust of up to ±0.002.
        if(this.field_3840.method_43057() < 0.1f){
            this.field_3852 += (this.field_3840.method_43057() * 2 - 1) * 0.002f;
            this.field_3850 += (this.field_3840.method_43057() * 2 - 1) * 0.002f;
        }
        // Damping runs after the gravity and gust steps, so those additions are also scaled by
        // 0.99 on the same tick.
        this.field_3852 *= this.field_28786;
        this.field_3869 *= this.field_28786;
        this.field_3850 *= this.field_28786;
        fadeOut();
    }

    private void fadeOut(){
        // Linear fade: age 10 of 20 gives alpha 0.5, and it reaches 0 at the lifetime. Math.max
        // clamps anything later to 0.
        this.field_3841 = Math.max(0f, 1f - ((float) this.field_3866 / this.field_3847));
    }

    @Override
    public class_3999 method_18122(){
        return class_3999.field_17829;
    }


    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400>{

        private final class_4002 sprites;

        public Factory(class_4002 spriteSet){
            this.sprites = spriteSet;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z,
                                          double dx, double dy, double dz){

            SnowFlakeParticle particle = new SnowFlakeParticle(world, x, y, z, dx, dy, dz);
            particle.method_18140(sprites);
            return particle;
        }
    }
}
