// Stand-in for Minecraft 1.21.1's component.type.NbtComponent: custom NBT kept on a stack.
package net.minecraft;

import java.util.function.Consumer;

public final class class_9279 {
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) { this.nbt = nbt; }

    public static class_9279 method_57456(class_2487 nbt) { return new class_9279(nbt.method_10553()); }

    public class_2487 method_57461() { return nbt.method_10553(); }

    public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> editor) {
        class_9279 current = stack.method_57824(type);
        class_2487 nbt = current == null ? new class_2487() : current.method_57461();
        editor.accept(nbt);
        // The edited copy is always stored, while the game removes the component when the edited
        // NBT ends up empty.
        stack.method_57379(type, new class_9279(nbt));
    }

    @Override public boolean equals(Object other) { return other instanceof class_9279 component && component.nbt.equals(nbt); }
    @Override public int hashCode() { return nbt.hashCode(); }
}
