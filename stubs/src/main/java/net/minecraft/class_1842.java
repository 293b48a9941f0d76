// Stand-in for Minecraft 1.21.1's potion.Potion: a list of status effect instances.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public class class_1842 {
    private final List<class_1293> effects;

    public class_1842(class_1293... effects) { this.effects = List.of(effects); }

    public List<class_1293> method_8049() { return effects; }

    public static String method_8051(Optional<class_6880<class_1842>> potion, String prefix) {
        return prefix + potion.map(entry -> class_7923.field_41179.method_10221(entry.comp_349()).method_12832()).orElse("empty");
    }
}
