// Stand-in for Minecraft 1.21.1's recipe.Ingredient: the items that match.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public final class class_1856 implements Predicate<class_1799> {
    private final List<class_1792> items;

    private class_1856(List<class_1792> items) { this.items = items; }

    public static class_1856 method_8091(class_1935... items) {
        return new class_1856(java.util.Arrays.stream(items).map(class_1935::method_8389).toList());
    }

    /**
     * An empty ingredient matches nothing here, whereas Minecraft's matches an empty stack.
     */
    @Override public boolean test(class_1799 stack) { return !stack.method_7960() && items.contains(stack.method_7909()); }
}
