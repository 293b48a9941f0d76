// Stand-in for Minecraft 1.21.1's entity.projectile.PersistentProjectileEntity: deals its damage to
// the entity it hits, as its owner's attack.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    private double damage = 2.0;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); }


    @Override
    protected void method_7454(class_3966 hit) {
        class_1297 entity = hit.method_17782();
        class_1297 owner = method_24921();
        class_243 velocity = method_18798();
        double speed = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1351 * velocity.field_1351 + velocity.field_1350 * velocity.field_1350);
        if (entity.method_5643(new class_1282(this, owner == null ? this : owner), (float) Math.ceil(speed * damage))) {
            method_31472();
        }
    }
}
