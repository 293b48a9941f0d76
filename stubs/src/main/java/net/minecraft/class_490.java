// Stand-in for Minecraft 1.21.1's client.gui.screen.ingame.InventoryScreen.
package net.minecraft;

public class class_490 extends class_465<class_1723> {
    public class_490(class_1657 player) {
        super(player.field_7498, player.method_31548(), class_2561.method_43471("container.crafting"));
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Only the texture is drawn; Minecraft also draws the player model.
        context.method_25290(class_2960.method_60656("textures/gui/container/inventory.png"), field_2776, field_2800, 0.0F, 0.0F, field_2792, field_2779, 256, 256);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return super.method_25402(mouseX, mouseY, button);
    }
}
