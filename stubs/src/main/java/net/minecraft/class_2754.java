// Stand-in for Minecraft 1.21.1's state.property.EnumProperty.
package net.minecraft;

import java.util.List;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    private final List<T> values;

    /**
     * Unlike the game's EnumProperty, this constructor makes no check for values sharing a name.
     */
    protected class_2754(String name, List<T> values) {
        super(name);
        this.values = values;
    }

    public static <T extends Enum<T>> class_2754<T> method_11850(String name, Class<T> type) { return new class_2754<>(name, List.of(type.getEnumConstants())); }

    @Override public List<T> method_11898() { return values; }
}
