// Stand-in for Minecraft 1.21.1's item.SwordItem.
package net.minecraft;

import java.util.List;

public class class_1829 extends class_1831 {
    public class_1829(class_1832 material, class_1792.class_1793 settings) { super(material, settings); }

    /** The main hand's modifiers: the base attack damage plus the material's, and the attack speed. */
    public static class_9285 method_57394(class_1832 material, int baseAttackDamage, float attackSpeed) {
        return new class_9285(List.of(
                new class_9285.class_9287(class_5134.field_23721, new class_1322(class_2960.method_60656("base_attack_damage"), (float) baseAttackDamage + material.method_8028(), class_1322.class_1323.field_6328), class_1304.field_6173),
                new class_9285.class_9287(class_5134.field_23723, new class_1322(class_2960.method_60656("base_attack_speed"), attackSpeed, class_1322.class_1323.field_6328), class_1304.field_6173)));
    }
}
