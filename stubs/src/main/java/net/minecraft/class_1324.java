// Stand-in for Minecraft 1.21.1's entity.attribute.EntityAttributeInstance: a base value and the
// modifiers added to it, by id. Every modifier here is persistent: it is saved with the entity.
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

    /**
     * Unlike the game, where a modifier added this way is temporary and left out of saves, toNbt
     * writes it too.
     */
    public void method_26837(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.comp_2447(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public boolean method_6200(class_2960 id) { return modifiers.remove(id) != null; }
    public void method_6192(double value) { base = value; }

    /** The attribute's id, base value and modifiers, as the entity saves them. */
    class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_7923.field_41190.method_10221(attribute.comp_349()).toString());
        nbt.method_10549("base", base);
        class_2499 saved = new class_2499();
        for (class_1322 modifier : modifiers.values()) {
            class_2487 entry = new class_2487();
            entry.method_10582("id", modifier.comp_2447().toString());
            entry.method_10549("amount", modifier.comp_2449());
            entry.method_10569("operation", modifier.comp_2450().ordinal());
            saved.add(entry);
        }
        nbt.method_10566("modifiers", saved);
        return nbt;
    }

    void readNbt(class_2487 nbt) {
        base = nbt.method_10574("base");
        for (class_2520 element : nbt.method_10554("modifiers", 10)) {
            class_2487 entry = (class_2487) element;
            class_1322 modifier = new class_1322(class_2960.method_60654(entry.method_10558("id")), entry.method_10574("amount"), class_1322.class_1323.values()[entry.method_10550("operation")]);
            modifiers.put(modifier.comp_2447(), modifier);
        }
    }

    public double method_6194() {
        double value = base;
        for (class_1322 modifier : modifiers.values()) if (modifier.comp_2450() == class_1322.class_1323.field_6328) value += modifier.comp_2449();
        double total = value;
        for (class_1322 modifier : modifiers.values()) if (modifier.comp_2450() == class_1322.class_1323.field_6330) total += value * modifier.comp_2449();
        for (class_1322 modifier : modifiers.values()) if (modifier.comp_2450() == class_1322.class_1323.field_6331) total *= 1.0 + modifier.comp_2449();
        // The game clamps this total to the attribute's range; here it is returned unclamped.
        return total;
    }
}
