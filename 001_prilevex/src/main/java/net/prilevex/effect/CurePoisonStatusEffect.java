/*
 * Effect whose method_5564 override removes class_1294.field_5899 and class_1294.field_5920 from
 * the target and ignores source, attacker, amplifier and proximity, so its strength never changes
 * the result.
 */
package net.prilevex.effect;

import net.minecraft.class_1289;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

final class CurePoisonStatusEffect extends class_1289 {
    CurePoisonStatusEffect() { super(class_4081.field_18271, 0x7FBF5B); }

    @Override
    public void method_5564(class_1297 source, class_1297 attacker, class_1309 target, int amplifier, double proximity) {
        target.method_6016(class_1294.field_5899); target.method_6016(class_1294.field_5920);
    }
}
