/*
 * Network payload that carries a single class_2338 position under the frost_trap_start_sound id.
 */
package net.raltavio.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record FrostTrapStartSoundPayload(class_2338 pos) implements class_8710{
    public static final class_8710.class_9154<FrostTrapStartSoundPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("raltavio", "frost_trap_start_sound"));
    /**
     * Codec for the one pos component. field_48404 encodes the position read through the pos
     * accessor, and the record constructor rebuilds the payload on decode.
     */
    public static final class_9139<class_9129, FrostTrapStartSoundPayload> CODEC = class_9139.method_56434(class_2338.field_48404, FrostTrapStartSoundPayload::pos, FrostTrapStartSoundPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479(){
        return ID;
    }
}
