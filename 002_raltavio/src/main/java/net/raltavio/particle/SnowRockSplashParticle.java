/*
 * Client-side billboard particle for a brief, large splash. It lives a fixed 8 ticks and does
 * nothing per tick beyond the base update and a linear alpha fade. Factory sets each new
 * instance's starting alpha before giving it a sprite.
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
public class SnowRockSplashParticle extends class_4003{
    protected SnowRockSplashParticle(class_638 clientWorld, double xCord, double yCord, double zCord,
                                    double xd, double yd, double zd){
        super(clientWorld, xCord, yCord, zCord, xd, yd, zd);
        this.field_28786 = 0.92F;
        this.field_3852 = xd;
        this.field_3869 = yd;
        this.field_3850 = zd;
        // Enlarges the inherited size by 1.85.
        this.field_17867 *= 1.85F;
        // Fixed lifetime with no random variation, unlike the flame particles.
        this.field_3847 = 8;

        this.field_3861 = 1f;
        this.field_3842 = 1f;
        this.field_3859 = 1f;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        fadeOut();
    }

    private void fadeOut(){
        // alpha = 1 - age / 8: age 2 gives 0.75, age 4 gives 0.5, and age 8 gives 0.
        this.field_3841 = (-(1.0F / this.field_3847) * this.field_3866 + 1.0F);

    }

    @Override
    public class_3999 method_18122(){
        return class_3999.field_17828;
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

            SnowRockSplashParticle particle = new SnowRockSplashParticle(world, x, y, z, dx, dy, dz);
            // Sets the starting alpha; the fade overwrites it from the first tick.
            particle.method_3083(0.95f);
            particle.method_18140(sprites);
            return particle;
        }
    }
}
