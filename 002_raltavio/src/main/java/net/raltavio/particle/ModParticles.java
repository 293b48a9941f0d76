/*
 * Holds the mod's four particle types and registers them in class_7923.field_41180 under the
 * raltavio namespace. The type objects exist as soon as the class loads. They can
 * only be looked up by id after registerParticles has run.
 */
package net.raltavio.particle;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.raltavio.RaltaVio;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModParticles{
    /**
     * Simple types with no extra data, matching the class_2400 factories in this package.
     */
    public static final class_2400 SNOWFLAKE_PARTICLE = FabricParticleTypes.simple();
    public static final class_2400 SNOWFLAKE_HAND_PARTICLE = FabricParticleTypes.simple();
    public static final class_2400 FLAME_ATRONACH_HAND_PARTICLE = FabricParticleTypes.simple();
    public static final class_2400 GROUND_FLAME_PARTICLE = FabricParticleTypes.simple();

    public static void registerParticles(){
        // Registry paths do not all match field names: FLAME_ATRONACH_HAND_PARTICLE is registered
        // as flame_atronach_particle. Anything that refers to it by id must use that registered
        // path.
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("raltavio", "flame_atronach_particle"), FLAME_ATRONACH_HAND_PARTICLE);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("raltavio", "ground_flame_particle"), GROUND_FLAME_PARTICLE);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("raltavio", "snowflake_particle"), SNOWFLAKE_PARTICLE);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("raltavio", "snowflake_hand_particle"), SNOWFLAKE_HAND_PARTICLE);
        RaltaVio.LOGGER.info("[Mebahel's Creatures - Draugr] Registering particles for raltavio.");
    }
}
