// Stand-in for Minecraft 1.21.1's network.codec.PacketCodec.
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> extends class_9141<B, V>, class_9142<B, V> {
    static <B, V> class_9139<B, V> method_56431(V value) {
        return new class_9139<>() {
            @Override public V decode(B buf) { return value; }
            // Any value is accepted here, while the game's unit codec throws when the value
            // differs from the fixed one.
            @Override public void encode(B buf, V ignored) { }
        };
    }

    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec, Function<C, T1> from, Function<T1, C> to) {
        return new class_9139<>() {
            @Override public C decode(B buf) { return to.apply(codec.decode(buf)); }
            @Override public void encode(B buf, C value) { codec.encode(buf, from.apply(value)); }
        };
    }

    @SuppressWarnings("unchecked")
    default <S extends B> class_9139<S, V> method_56430() {
        return (class_9139<S, V>) this;
    }
}
