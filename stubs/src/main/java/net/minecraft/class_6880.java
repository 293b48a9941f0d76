// Stand-in for Minecraft 1.21.1's registry.entry.RegistryEntry: a value held by a registry.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    /** Stand-in for RegistryEntry.Reference: an entry registered under a key. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override public T comp_349() { return value; }
        public class_5321<T> method_40237() { return key; }
        @Override public String toString() { return "Reference{" + key + "}"; }
    }
}
