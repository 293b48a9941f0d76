// Stand-in for Minecraft 1.21.1's client.gui.Element: takes mouse and keyboard input.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) { return false; }
    default boolean method_25406(double mouseX, double mouseY, int button) { return false; }
    default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) { return false; }
    default void method_16014(double mouseX, double mouseY) { }
    default boolean method_25400(char chr, int modifiers) { return false; }
    /**
     * Defaults to false here, while the game's Element leaves it abstract.
     */
    default boolean method_25370() { return false; }
}
