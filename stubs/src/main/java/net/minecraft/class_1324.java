// Stand-in for Minecraft 1.21.1's entity.attribute.EntityAttributeInstance: a base value and the
// modifiers added to it, by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final class_6880<class_1320> attribute;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();
    private double base;

    public class_1324(class_6880<class_1320> attribute) {
        this.attribute = attribute;
        this.base = attribute.comp_349().method_6169();
    }

    public void method_26837(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.comp_2447(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public boolean method_6200(class_2960 id) { return modifiers.remove(id) != null; }
    public void method_6192(double value) { base = value; }

    public double method_6194() {
        double value = base;
        for (class_1322 modifier : modifiers.values()) if (modifier.comp_2450() == class_1322.class_1323.field_6328) value += modifier.comp_2449();
        double total = value;
        for (class_1322 modifier : modifiers.values()) if (modifier.comp_2450() == class_1322.class_1323.field_6330) total += value * modifier.comp_2449();
        for (class_1322 modifier : modifiers.values()) if (modifier.comp_2450() == class_1322.class_1323.field_6331) total *= 1.0 + modifier.comp_2449();
        return total;
    }
}
