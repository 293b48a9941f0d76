// Stand-in for Minecraft 1.21.1's client.gui.screen.ingame.CreativeInventoryScreen: every item
// group's entries, and the hotbar; clicks take creative copies. The inventory tab shows the
// player screen handler's slots, each indexed by its id there, then the delete slot.
package net.minecraft;

public class class_481 extends class_465<class_481.class_483> {
    private static class_1761 selectedTab;
    private final class_746 player;
    private java.util.List<class_1735> itemTabSlots;

    public class_481(class_746 player, class_7699 enabledFeatures, boolean operatorTabEnabled) {
        super(new class_483(player), player.method_31548(), class_2561.method_43473());
        this.player = player;
        if (selectedTab != null) method_2466(selectedTab);
    }

    public boolean method_47424() { return selectedTab != null && selectedTab.inventoryTab; }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25290(class_2960.method_60656("textures/gui/container/creative_inventory/tab_items.png"), field_2776, field_2800, 0.0F, 0.0F, field_2792, field_2779, 256, 256);
    }

    private java.util.List<class_1799> tabEntries = java.util.List.of();
    private int scrollRow;

    /** Shows a tab's entries, as clicking the tab does. */
    public void method_2466(class_1761 group) {
        selectedTab = group;
        tabEntries = group.method_45414();
        scrollRow = 0;
        showRows();
        var slots = field_2797.field_7761;
        if (group.inventoryTab) {
            if (itemTabSlots == null) itemTabSlots = java.util.List.copyOf(slots);
            slots.clear();
            var playerSlots = player.field_7498.field_7761;
            for (int id = 0; id < playerSlots.size(); id++) {
                int x = id < 5 ? -2000 : id < 9 ? 54 + (id - 5) / 2 * 54 : id == 45 ? 35 : 9 + (id - 9) % 9 * 18;
                int y = id < 5 ? -2000 : id < 9 ? 6 + (id - 5) % 2 * 27 : id == 45 ? 20 : id >= 36 ? 112 : 54 + (id - 9) / 9 * 18;
                slots.add(new class_484(playerSlots.get(id), id, x, y));
            }
            slots.add(new class_1735(field_2797.entries, 0, 173, 112));
        } else if (itemTabSlots != null) {
            slots.clear();
            slots.addAll(itemTabSlots);
            itemTabSlots = null;
        }
    }

    private void showRows() {
        for (int slot = 0; slot < 45; slot++) {
            int index = scrollRow * 9 + slot;
            field_2797.entries.method_5447(slot, index < tabEntries.size() ? tabEntries.get(index) : class_1799.field_8037);
        }
    }

    /** The mouse wheel scrolls the entries a row at a time. */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        int maxRow = Math.max(0, (tabEntries.size() + 8) / 9 - 5);
        scrollRow = Math.max(0, Math.min(maxRow, scrollRow - (int) Math.signum(verticalAmount)));
        showRows();
        return true;
    }

    @Override public class_2561 method_25440() { return selectedTab == null ? field_22785 : selectedTab.method_7737(); }

    /** A click on a tab entry takes a copy of it; a click on the hotbar works as in the inventory. */
    private boolean clickEntry(double mouseX, double mouseY, int button) {
        for (class_1735 slot : field_2797.field_7761) {
            double x = mouseX - field_2776 - slot.field_7873, y = mouseY - field_2800 - slot.field_7872;
            if (slot.field_7871 == field_2797.entries && x >= -1 && x < 17 && y >= -1 && y < 17) {
                if (slot.method_7681()) field_22787.field_1724.field_7512.method_34254(slot.method_7677().method_7972());
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return clickEntry(mouseX, mouseY, button) || super.method_25402(mouseX, mouseY, button);
    }

    /** Stand-in for CreativeInventoryScreen.CreativeSlot: one of the player screen handler's slots, added without an id. */
    static class class_484 extends class_1735 {
        final class_1735 field_2898;

        public class_484(class_1735 slot, int invSlot, int x, int y) {
            super(slot.field_7871, invSlot, x, y);
            this.field_2898 = slot;
        }

        @Override public class_1799 method_7677() { return field_2898.method_7677(); }
        @Override public void method_48931(class_1799 stack, class_1799 previousStack) { field_2898.method_48931(stack, previousStack); }
        @Override public class_1799 method_7671(int amount) { return field_2898.method_7671(amount); }
    }

    /** Stand-in for CreativeInventoryScreen.CreativeScreenHandler: the shown entries, then the hotbar. */
    public static class class_483 extends class_1703 {
        final class_1277 entries = new class_1277(45);

        public class_483(class_1657 player) {
            super(null, 0);
            for (int slot = 0; slot < 45; slot++) method_7621(new class_1735(entries, slot, 9 + slot % 9 * 18, 18 + slot / 9 * 18));
            for (int slot = 0; slot < 9; slot++) method_7621(new class_1735(player.method_31548(), slot, 9 + slot * 18, 112));
        }

        @Override public boolean method_7597(class_1657 player) { return true; }
        @Override public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }
    }
}
