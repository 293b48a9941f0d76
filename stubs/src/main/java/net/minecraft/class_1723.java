// Stand-in for Minecraft 1.21.1's screen.PlayerScreenHandler: the survival inventory's slots
// (0 result, 1-4 crafting, 5-8 armour, 9-35 main, 36-44 hotbar, 45 off hand).
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(null, 0);
        class_1277 crafting = new class_1277(5);
        for (int slot = 0; slot < 5; slot++) method_7621(new class_1735(crafting, slot, slot == 0 ? 154 : 98 + (slot - 1) % 2 * 18, slot == 0 ? 28 : 18 + (slot - 1) / 2 * 18));
        for (int slot = 0; slot < 4; slot++) method_7621(new class_1735(inventory, 39 - slot, 8, 8 + slot * 18));
        for (int slot = 0; slot < 27; slot++) method_7621(new class_1735(inventory, slot + 9, 8 + slot % 9 * 18, 84 + slot / 9 * 18));
        for (int slot = 0; slot < 9; slot++) method_7621(new class_1735(inventory, slot, 8 + slot * 18, 142));
        method_7621(new class_1735(inventory, 40, 77, 62));
    }

    @Override public boolean method_7597(class_1657 player) { return true; }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Unlike the game, shift-clicking never routes armour to the armour slots or off-hand
        // items to the off hand.
        return index >= 9 && index < 36 ? moveSlot(player, index, 36, 45, false) : index >= 36 && index < 45 ? moveSlot(player, index, 9, 36, false) : moveSlot(player, index, 9, 45, false);
    }

}
