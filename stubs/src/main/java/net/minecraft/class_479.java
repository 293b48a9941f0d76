// Stand-in for Minecraft 1.21.1's client.gui.screen.ingame.CraftingScreen.
package net.minecraft;

public class class_479 extends class_465<class_1714> {
    public class_479(class_1714 handler, class_1661 inventory, class_2561 title) { super(handler, inventory, title); }
}
