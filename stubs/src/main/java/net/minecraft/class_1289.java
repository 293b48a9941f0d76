// Stand-in for Minecraft 1.21.1's entity.effect.InstantStatusEffect.
package net.minecraft;

public class class_1289 extends class_1291 {
    public class_1289(class_4081 category, int color) { super(category, color); }

    @Override public boolean method_5561() { return true; }
}
