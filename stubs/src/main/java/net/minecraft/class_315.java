// Stand-in for Minecraft 1.21.1's client.option.GameOptions.
package net.minecraft;

public class class_315 {
    private final class_7172<Boolean> operatorItemsTab = new class_7172<>(false);

    public class_7172<Boolean> method_47395() { return operatorItemsTab; }
}
