// Stand-in for Minecraft 1.21.1's block.entity.BlockEntityType: makes the block entity of the
// blocks it supports.
package net.minecraft;

import java.util.Set;
import java.util.function.BiFunction;

/**
 * Offers no way to build a block entity or test a block, unlike Minecraft's type.
 */
public final class class_2591<T extends class_2586> {
    public static final class_2591<class_2595> field_11914 = class_2378.method_10230(class_7923.field_41181, class_2960.method_60656("chest"),
            new class_2591<>(class_2595::new, Set.of(class_2246.field_10034)));

    public static final class_2591<class_2589> field_11894 = class_2378.method_10230(class_7923.field_41181, class_2960.method_60656("brewing_stand"),
            new class_2591<>(class_2589::new, Set.of(class_2246.field_10333)));

    private final BiFunction<class_2338, class_2680, ? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(BiFunction<class_2338, class_2680, ? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    static void register() { }

}
