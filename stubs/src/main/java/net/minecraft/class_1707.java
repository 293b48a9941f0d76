// Stand-in for Minecraft 1.21.1's screen.GenericContainerScreenHandler: rows of nine slots.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final class_1263 inventory;

    public class_1707(int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(rows == 6 ? class_3917.field_17327 : class_3917.field_17326, syncId);
        this.inventory = inventory;
        // The game checks the inventory's size and tells it a player opened it; neither happens
        // here.
        for (int slot = 0; slot < rows * 9; slot++) method_7621(new class_1735(inventory, slot, 8 + slot % 9 * 18, 18 + slot / 9 * 18));
        for (int slot = 0; slot < 36; slot++) method_7621(new class_1735(playerInventory, slot < 27 ? slot + 9 : slot - 27, 8 + slot % 9 * 18, 103 + rows * 18 + slot / 9 * 18));
    }


    @Override public boolean method_7597(class_1657 player) { return inventory.method_5443(player); }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        int containerSlots = inventory.method_5439();
        return index < containerSlots ? moveSlot(player, index, containerSlots, field_7761.size(), true) : moveSlot(player, index, 0, containerSlots, false);
    }

}
