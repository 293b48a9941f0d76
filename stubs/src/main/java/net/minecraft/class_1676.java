// Stand-in for Minecraft 1.21.1's entity.projectile.ProjectileEntity: an owner, and what it hits.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

    public void method_7432(class_1297 owner) { this.owner = owner; }
    public class_1297 method_24921() { return owner; }

    @Override protected void method_5693(class_2945.class_9222 builder) { }
    /**
     * Saves and reads nothing; the game keeps the owner across saves.
     */
    @Override protected void method_5749(class_2487 nbt) { }
    @Override protected void method_5652(class_2487 nbt) { }

    protected void method_7454(class_3966 hit) { }

    protected void method_24920(class_3965 hit) {
        class_2680 state = method_37908().method_8320(hit.method_17777());
        state.method_26204().method_19286(method_37908(), state, hit, this);
    }

    /** Flies along its velocity and hits the first living entity or solid block in its way. */
    @Override
    public void method_5773() {
        class_243 velocity = method_18798();
        double length = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1351 * velocity.field_1351 + velocity.field_1350 * velocity.field_1350);
        int steps = Math.max(1, (int) Math.ceil(length * 4));
        for (int step = 0; step < steps && !method_31481(); step++) {
            method_5814(method_23317() + velocity.field_1352 / steps, method_23318() + velocity.field_1351 / steps, method_23321() + velocity.field_1350 / steps);
            for (class_1297 entity : new java.util.ArrayList<>(method_37908().entities())) {
                // The game raycasts against entity bounding boxes; here sample points are checked
                // against a fixed region around each living entity.
                if (entity instanceof class_1309 && entity != method_24921() && Math.abs(entity.method_23317() - method_23317()) < 0.6
                        && Math.abs(entity.method_23321() - method_23321()) < 0.6 && method_23318() >= entity.method_23318() && method_23318() <= entity.method_23318() + 2.0) {
                    method_7488(new class_3966(entity));
                    return;
                }
            }
            for (class_2338 pos : new class_2338[] {method_24515(), method_24515().method_10074()}) {
                if (insideOutline(pos)) {
                    // Always reports the top face; the game reports the face actually struck.
                    method_7488(new class_3965(method_19538(), class_2350.field_11036, pos, false));
                    method_18799(new class_243(0, 0, 0));
                    return;
                }
            }
        }
        method_18799(new class_243(velocity.field_1352 * 0.99, velocity.field_1351 * 0.99 - 0.05, velocity.field_1350 * 0.99));
    }

    /** Whether the projectile is inside a block's outline, which may reach beyond its cell. */
    private boolean insideOutline(class_2338 pos) {
        class_2680 state = method_37908().method_8320(pos);
        if (state.method_26215()) return false;
        double x = method_23317() - pos.method_10263(), y = method_23318() - pos.method_10264(), z = method_23321() - pos.method_10260();
        for (class_265.Box box : state.method_26218(method_37908(), pos).boxes()) {
            if (x >= box.minX() && x <= box.maxX() && y >= box.minY() && y <= box.maxY() && z >= box.minZ() && z <= box.maxZ()) return true;
        }
        return false;
    }

    /** The projectile reaches what it was aimed at. */
    public void method_7488(class_239 hit) {
        if (hit instanceof class_3966 entityHit) method_7454(entityHit);
        else if (hit instanceof class_3965 blockHit) method_24920(blockHit);
    }
}
