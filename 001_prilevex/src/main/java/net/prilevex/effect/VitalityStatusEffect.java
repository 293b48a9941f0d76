/*
 * Effect that, in its constructor, attaches one attribute modifier to class_5134.field_23716
 * through method_5566, with id prilevex:vitality_health, amount 4.0 and operation
 * class_1322.class_1323.field_6328.
 */
package net.prilevex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

final class VitalityStatusEffect extends class_1291 {
    private static final double HEALTH_PER_LEVEL = 4.0D;

    VitalityStatusEffect() {
        super(class_4081.field_18271, 0xB72C46);
        method_5566(class_5134.field_23716, class_2960.method_60655("prilevex", "vitality_health"), HEALTH_PER_LEVEL, class_1322.class_1323.field_6328);
    }
}
