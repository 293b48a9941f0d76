// Stand-in for Minecraft 1.21.1's client.gui.screen.ingame.CreativeInventoryScreen: every item
// group's entries, and the hotbar; clicks take creative copies.
package net.minecraft;

public class class_481 extends class_465<class_481.class_483> {
    public class_481(class_746 player, class_7699 enabledFeatures, boolean operatorTabEnabled) {
        super(new class_483(player), player.method_31548(), class_2561.method_43473());
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return super.method_25402(mouseX, mouseY, button);
    }

    /** Stand-in for CreativeInventoryScreen.CreativeScreenHandler: the shown entries, then the hotbar. */
    public static class class_483 extends class_1703 {
        public class_483(class_1657 player) {
            super(null, 0);
            class_1277 entries = new class_1277(45);
            for (int slot = 0; slot < 45; slot++) method_7621(new class_1735(entries, slot, 9 + slot % 9 * 18, 18 + slot / 9 * 18));
            for (int slot = 0; slot < 9; slot++) method_7621(new class_1735(player.method_31548(), slot, 9 + slot * 18, 112));
        }

        @Override public boolean method_7597(class_1657 player) { return true; }
        @Override public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }
    }
}
