// Stand-in for Minecraft 1.21.1's component.type.PotionContentsComponent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public record class_1844(Optional<class_6880<class_1842>> comp_2378, Optional<Integer> comp_2379, List<class_1293> comp_2380) {
    public static final class_1844 field_49274 = new class_1844(Optional.empty(), Optional.empty(), List.of());

    public class_1844(class_6880<class_1842> potion) {
        this(Optional.of(potion), Optional.empty(), List.of());
    }

    public static class_1799 method_57400(class_1792 item, class_6880<class_1842> potion) {
        class_1799 stack = new class_1799(item);
        stack.method_57379(class_9334.field_49651, new class_1844(potion));
        return stack;
    }

    public Iterable<class_1293> method_57397() {
        List<class_1293> all = new ArrayList<>();
        comp_2378.ifPresent(potion -> all.addAll(potion.comp_349().method_8049()));
        all.addAll(comp_2380);
        return all;
    }

    /** One line per effect: its name, amplifier and duration, as the potion tooltip shows them. */
    public void method_47372(Consumer<class_2561> tooltip, float durationMultiplier, float tickRate) {
        // With no effects this adds no line at all, unlike Minecraft, which shows "effect.none";
        // lines here also get no colour by effect kind and no attribute section follows.
        for (class_1293 effect : method_57397()) {
            class_5250 line = class_2561.method_43471(effect.method_5586());
            if (effect.method_5578() > 0) line = class_2561.method_43469("potion.withAmplifier", line, class_2561.method_43471("potion.potency." + effect.method_5578()));
            if (!effect.method_5579().comp_349().method_5561()) line = class_2561.method_43469("potion.withDuration", line, class_1292.method_5577(effect, durationMultiplier, tickRate));
            tooltip.accept(line);
        }
    }
}
