// Stand-in for Minecraft 1.21.1's screen.BrewingStandScreenHandler: three potion slots, the
// ingredient and the fuel.
package net.minecraft;

public class class_1708 extends class_1703 {
    private final class_1263 inventory;

    public class_1708(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(class_3917.field_17332, syncId);
        this.inventory = inventory;
        for (int slot = 0; slot < 3; slot++) method_7621(new class_1711(inventory, slot, 56 + slot * 23, 51));
        // These take any item; the game limits them to brewing ingredients and blaze powder.
        method_7621(new class_1735(inventory, 3, 79, 17));
        method_7621(new class_1735(inventory, 4, 17, 17));
        for (int slot = 0; slot < 36; slot++) method_7621(new class_1735(playerInventory, slot < 27 ? slot + 9 : slot - 27, 8 + slot % 9 * 18, 84 + slot / 9 * 18));
    }

    @Override public boolean method_7597(class_1657 player) { return inventory.method_5443(player); }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return index < 5 ? moveSlot(player, index, 5, field_7761.size(), true) : moveSlot(player, index, 0, 5, false);
    }


    /** Stand-in for BrewingStandScreenHandler.PotionSlot: holds one potion or bottle. */
    static class class_1711 extends class_1735 {
        class_1711(class_1263 inventory, int index, int x, int y) { super(inventory, index, x, y); }

        @Override public boolean method_7680(class_1799 stack) { return stack.method_31574(class_1802.field_8574) || stack.method_31574(class_1802.field_8436) || stack.method_31574(class_1802.field_8150) || stack.method_31574(class_1802.field_8469); }

        @Override public int method_7675() { return 1; }

        @Override public void method_7667(class_1657 player, class_1799 stack) { super.method_7667(player, stack); }
    }
}
