// Stand-in for Minecraft 1.21.1's entity.Entity: position, rotation, id, tracked data and NBT.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private static final AtomicInteger CURRENT_ID = new AtomicInteger();
    private final class_1299<?> type;
    private final int id = CURRENT_ID.incrementAndGet();
    /** Ticks this entity has lived. */
    public int field_6012;
    private class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean sneaking;
    private boolean removed;
    protected final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011;
    private class_1297 clientMirror;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        this.field_6011 = builder.method_56913();
    }

    protected abstract void method_5693(class_2945.class_9222 builder);
    protected abstract void method_5749(class_2487 nbt);
    protected abstract void method_5652(class_2487 nbt);

    public boolean method_5643(class_1282 source, float amount) { return false; }

    public class_1299<?> method_5864() { return type; }
    public int method_5628() { return id; }
    public class_1937 method_37908() { return world; }
    public UUID method_5667() { return uuid; }
    public void method_5826(UUID uuid) { this.uuid = uuid; }
    public class_2945 method_5841() { return field_6011; }
    public class_5819 method_59922() { return field_5974; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public float method_49476() { return 0.0F; }
    public MinecraftServer method_5682() { return world.method_8503(); }
    public class_5455 method_56673() { return world.method_30349(); }
    public boolean method_31481() { return removed; }

    public void method_31472() {
        removed = true;
        world.removeEntity(this);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 method_5828(float tickDelta) {
        // The tick delta is ignored; the game blends previous and current rotation by it.
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    /** One game tick of this entity. */
    public void method_5773() { }

    /** Full NBT: id, position, rotation and the entity's own data. */
    public class_2487 method_5647(class_2487 nbt) {
        // Only the UUID, as a string, and the subclass data are written; the game also stores
        // position, motion and rotation, and writes the UUID as an int array.
        nbt.method_10582("UUID", uuid.toString());
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        if (!nbt.method_10558("UUID").isEmpty()) uuid = UUID.fromString(nbt.method_10558("UUID"));
        method_5749(nbt);
    }

    /** The same entity in the client world, which tracked data reach. */
    class_1297 clientMirror() { return clientMirror; }
    public void setClientMirror(class_1297 mirror) { this.clientMirror = mirror; }
}
