// Stand-in for Minecraft 1.21.1's recipe.Recipe.
package net.minecraft;

public interface class_1860<T extends class_9695> {
    boolean method_8115(T input, class_1937 world);
    class_1799 method_8116(T input, class_7225.class_7874 registries);
    boolean method_8113(int width, int height);
    class_1865<?> method_8119();
}
