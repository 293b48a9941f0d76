// Stand-in for Minecraft 1.21.1's client.gui.screen.ingame.CraftingScreen.
package net.minecraft;

public class class_479 extends class_465<class_1714> {
    /**
     * No recipe book is added, unlike CraftingScreen.
     */
    public class_479(class_1714 handler, class_1661 inventory, class_2561 title) { super(handler, inventory, title); }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25290(class_2960.method_60656("textures/gui/container/crafting_table.png"), field_2776, field_2800, 0.0F, 0.0F, field_2792, field_2779, 256, 256);
    }
}
