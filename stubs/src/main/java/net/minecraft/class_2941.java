// Stand-in for Minecraft 1.21.1's entity.data.TrackedDataHandler: how a tracked value is copied.
package net.minecraft;

import java.util.function.UnaryOperator;

public final class class_2941<T> {
    private final UnaryOperator<T> copier;

    class_2941(UnaryOperator<T> copier) { this.copier = copier; }

    public T method_12714(T value) { return copier.apply(value); }
}
