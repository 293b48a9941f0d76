/*
 * Network payload that carries a single class_2338 position under the frost_trap_stop_sound id,
 * with the same layout as the start payload.
 */
package net.raltavio.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record FrostTrapStopSoundPayload(class_2338 pos) implements class_8710{
    public static final class_8710.class_9154<FrostTrapStopSoundPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("raltavio", "frost_trap_stop_sound"));
    /**
     * When encoding, pos is read off the record and written with field_48404. When decoding, the
     * position is read back and passed to the canonical constructor.
     */
    public static final class_9139<class_9129, FrostTrapStopSoundPayload> CODEC = class_9139.method_56434(class_2338.field_48404, FrostTrapStopSoundPayload::pos, FrostTrapStopSoundPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479(){
        return ID;
    }
}
