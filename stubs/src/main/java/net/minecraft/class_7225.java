// Stand-in for Minecraft 1.21.1's registry.RegistryWrapper: a read-only view of a registry.
package net.minecraft;

public interface class_7225<T> extends class_7871<T> {
    /** Stand-in for RegistryWrapper.WrapperLookup: looks up registries by key. */
    interface class_7874 {
        <T> class_2378<T> method_46762(class_5321<? extends class_2378<? extends T>> key);
    }
}
