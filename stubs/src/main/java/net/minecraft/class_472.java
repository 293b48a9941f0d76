// Stand-in for Minecraft 1.21.1's client.gui.screen.ingame.BrewingStandScreen.
package net.minecraft;

public class class_472 extends class_465<class_1708> {
    public class_472(class_1708 handler, class_1661 inventory, class_2561 title) { super(handler, inventory, title); }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // No fuel or brewing progress is drawn, unlike BrewingStandScreen.
        context.method_25290(class_2960.method_60656("textures/gui/container/brewing_stand.png"), field_2776, field_2800, 0.0F, 0.0F, field_2792, field_2779, 256, 256);
    }
}
