// Stand-in for Minecraft 1.21.1's entity.EntityType: makes entities of one kind.
package net.minecraft;

import java.util.function.BiFunction;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>(null);
    public static final class_1299<class_1642> field_6051 = new class_1299<>(class_1642::new);
    public static final class_1299<class_1667> field_6122 = new class_1299<>(class_1667::new);

    private final BiFunction<class_1299<T>, class_1937, T> factory;

    public class_1299(BiFunction<class_1299<T>, class_1937, T> factory) { this.factory = factory; }

    public T method_5883(class_1937 world) { return factory == null ? null : factory.apply(this, world); }
}
