// Stand-in for Minecraft 1.21.1's world.WorldView.
package net.minecraft;

public interface class_4538 extends class_1922 {
    class_5455 method_30349();
    class_7699 method_45162();
    boolean method_8311(class_2338 pos);

    /** A read-only view of one of this world's registries, as commands and saved data look entries up. */
    default <T> class_7225<T> method_45448(class_5321<? extends class_2378<? extends T>> registry) {
        class_2378<T> entries = method_30349().method_30530(registry);
        return entries::method_40264;
    }
}
