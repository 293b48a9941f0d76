// Stand-in for Minecraft 1.21.1's client.gui.screen.ingame.GenericContainerScreen.
package net.minecraft;

public class class_476 extends class_465<class_1707> {
    public class_476(class_1707 handler, class_1661 inventory, class_2561 title) { super(handler, inventory, title); }
}
