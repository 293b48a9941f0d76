// Stand-in for Minecraft 1.21.1's client.gui.screen.ingame.BrewingStandScreen.
package net.minecraft;

public class class_472 extends class_465<class_1708> {
    public class_472(class_1708 handler, class_1661 inventory, class_2561 title) { super(handler, inventory, title); }
}
