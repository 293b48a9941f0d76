// Stand-in for Minecraft 1.21.1's client.network.AbstractClientPlayerEntity.
package net.minecraft;

public abstract class class_742 extends class_1657 {
    protected class_742(class_638 world) { super(world); }

    /** The field of view multiplier: the vanilla bow zooms in as it is drawn. */
    public float method_3118() {
        float multiplier = 1.0F;
        if (method_6115() && method_6030().method_31574(class_1802.field_8102)) {
            float pull = method_6048() / 20.0F;
            pull = pull > 1.0F ? 1.0F : pull * pull;
            multiplier *= 1.0F - pull * 0.15F;
        }
        return multiplier;
    }
}
