// Stand-in for Minecraft 1.21.1's network.packet.CustomPayload.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    static <B extends ByteBuf, T extends class_8710> class_9139<B, T> method_56484(class_9143<B, T> encoder, class_9141<B, T> decoder) {
        return new class_9139<>() {
            @Override public T decode(B buf) { return decoder.decode(buf); }
            @Override public void encode(B buf, T value) { encoder.encode(value, buf); }
        };
    }

    /** Stand-in for CustomPayload.Id: the payload type's id. */
    record class_9154<T extends class_8710>(class_2960 comp_2242) { }
}
