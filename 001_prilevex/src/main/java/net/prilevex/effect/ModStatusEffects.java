/*
 * Registers the cure_poison and vitality effects in class_7923.field_41174 under the prilevex
 * namespace when the class initialises; calling the empty register method forces that
 * initialisation.
 */
package net.prilevex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class ModStatusEffects {
    public static final class_6880.class_6883<class_1291> CURE_POISON = class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("prilevex", "cure_poison"), new CurePoisonStatusEffect());
    public static final class_6880.class_6883<class_1291> VITALITY = class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("prilevex", "vitality"), new VitalityStatusEffect());
    private ModStatusEffects() { }
    public static void register() { }
}
