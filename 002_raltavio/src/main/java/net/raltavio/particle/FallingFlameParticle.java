/*
 * Client-side billboard particle for slowly sinking flame flecks. The constructor randomizes size,
 * lifetime and a small horizontal drift on top of a quarter of the spawn velocity. Each tick,
 * after the base update, it sometimes nudges the horizontal velocity and then recomputes alpha
 * from age. Factory builds each instance and assigns it a sprite from its set.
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
public class FallingFlameParticle extends class_4003{

    protected FallingFlameParticle(class_638 world, double x, double y, double z, double xd, double yd, double zd){
        super(world, x, y, z, xd, yd, zd);
        // Multiplies the inherited size by a random factor in [0.3, 0.4).
        this.field_17867 *= 0.3F + this.field_3840.method_43057() * 0.10F;
        // Lifetime of 16 to 25 ticks, since method_43048(10) yields 0 to 9.
        this.field_3847 = 16 + this.field_3840.method_43048(10); 
        this.field_28786 = 0.94F; 
        this.field_3861 = 1.0F;
        this.field_3842 = 1.0F;
        this.field_3859 = 1.0F;
        this.field_3844 = 0.03F; 
        // Horizontal velocity is a random offset in [-0.0075, 0.0075) plus a quarter of the spawn
        // velocity. For example, xd = 0.2 gives about 0.05 plus the offset.
        this.field_3852 = (this.field_3840.method_43058() - 0.5D) * 0.015D + xd * 0.25D;
        this.field_3850 = (this.field_3840.method_43058() - 0.5D) * 0.015D + zd * 0.25D;
        // Always downward, between -0.03 and -0.04, replacing any vertical spawn velocity.
        this.field_3869 = -0.03D + this.field_3840.method_43058() * -0.01D;
        // Starting alpha only: fadeOut overwrites it on the first tick.
        this.field_3841 = 0.9F;
    }

    @Override
    public int method_3068(float tickDelta){
        // Returns a constant light value, so surrounding light and tickDelta have no effect on
        // brightness.
        return 180;
    }

    @Override
    public void method_3070(){
        super.method_3070();
        // On about 15% of ticks, each horizontal axis gets a nudge of up to ±0.0012, which makes
        // the flame wander.
        if(this.field_3840.method_43057() < 0.15F){
            this.field_3852 += (this.field_3840.method_43057() * 2.0F - 1.0F) * 0.0012F;
            this.field_3850 += (this.field_3840.method_43057() * 2.0F - 1.0F) * 0.0012F;
        }
        fadeOut();
    }

    private void fadeOut(){
        // Quadratic fade: alpha stays near 1 early and drops quickly near the end, giving 0.75 at
        // half life. Math.max keeps it at 0 once age passes the lifetime.
        float life = (float) this.field_3866 / this.field_3847;
        this.field_3841 = Math.max(0.0F, 1.0F - life * life);
    }

    @Override
    public class_3999 method_18122(){
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400>{
        private final class_4002 sprites;
        
        public Factory(class_4002 sprites){
            this.sprites = sprites;
        }
        
        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double dx, double dy, double dz){
            FallingFlameParticle p = new FallingFlameParticle(world, x, y, z, dx, dy, dz);
            p.method_18140(this.sprites);
            return p;
        }
    }
}
