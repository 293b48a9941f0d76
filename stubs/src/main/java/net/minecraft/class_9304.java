// Stand-in for Minecraft 1.21.1's component.type.ItemEnchantmentsComponent: enchantments and levels.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public record class_9304(Map<class_6880<class_1887>, Integer> levels) {
    public static final class_9304 field_49385 = new class_9304(Map.of());

    public int method_57536(class_6880<class_1887> enchantment) { return levels.getOrDefault(enchantment, 0); }

    /**
     * The game has no such method and changes levels through a builder that drops a level below
     * one; this keeps any level as given.
     */
    public class_9304 with(class_6880<class_1887> enchantment, int level) {
        Map<class_6880<class_1887>, Integer> changed = new LinkedHashMap<>(levels);
        changed.put(enchantment, level);
        return new class_9304(changed);
    }
}
