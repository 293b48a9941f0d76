/*
 * Network payload with no fields, identified by the stop_frost_sound id, so the packet carries
 * only its type.
 */
package net.raltavio.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record FrostStopSoundPayload() implements class_8710{
    public static final class_8710.class_9154<FrostStopSoundPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("raltavio", "stop_frost_sound"));
    /**
     * method_56431 builds a codec that writes no bytes and always decodes to this one shared
     * instance.
     */
    public static final class_9139<class_9129, FrostStopSoundPayload> CODEC = class_9139.method_56431(new FrostStopSoundPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479(){
        return ID;
    }
}
