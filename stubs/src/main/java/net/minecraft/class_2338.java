// Stand-in for Minecraft 1.21.1's util.math.BlockPos.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import io.netty.buffer.ByteBuf;

public class class_2338 extends class_2382 {
    public static final class_9139<ByteBuf, class_2338> field_48404 = new class_9139<>() {
        @Override public class_2338 decode(ByteBuf buf) { long packed = buf.readLong(); return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38)); }
        @Override public void encode(ByteBuf buf, class_2338 pos) { buf.writeLong(pos.method_10063()); }
    };

    public class_2338(int x, int y, int z) { super(x, y, z); }

    public class_2338 method_10084() { return new class_2338(method_10263(), method_10264() + 1, method_10260()); }
    public class_2338 method_10074() { return new class_2338(method_10263(), method_10264() - 1, method_10260()); }
    public class_2338 method_10093(class_2350 d) { return new class_2338(method_10263() + d.x, method_10264() + d.y, method_10260() + d.z); }
    public class_2338 method_10062() { return this; }

    public long method_10063() {
        return ((long) method_10263() & 0x3FFFFFFL) << 38 | ((long) method_10260() & 0x3FFFFFFL) << 12 | (long) method_10264() & 0xFFFL;
    }

    /** Every position within the given distances of the center, nearest first. */
    public static Iterable<class_2338> method_25996(class_2338 center, int rangeX, int rangeY, int rangeZ) {
        List<class_2338> all = new ArrayList<>();
        for (int x = -rangeX; x <= rangeX; x++)
            for (int y = -rangeY; y <= rangeY; y++)
                for (int z = -rangeZ; z <= rangeZ; z++)
                    all.add(new class_2338(center.method_10263() + x, center.method_10264() + y, center.method_10260() + z));
        // Each position here is a new object; Minecraft's version hands out one mutable position
        // that every step overwrites, so callers there must copy it to keep it.
        all.sort(Comparator.comparingInt(pos -> Math.abs(pos.method_10263() - center.method_10263()) + Math.abs(pos.method_10264() - center.method_10264()) + Math.abs(pos.method_10260() - center.method_10260())));
        return all;
    }
}
