// Stand-in for Minecraft 1.21.1's screen.CraftingScreenHandler: a 3x3 grid whose result comes from
// the server's crafting recipes; taking the result uses one of each ingredient.
package net.minecraft;

public class class_1714 extends class_1703 {
    private final class_1263 grid;
    private final class_1263 result;
    private final class_1657 player;

    public class_1714(int syncId, class_1661 playerInventory, class_1263 grid, class_1263 result) {
        super(class_3917.field_17333, syncId);
        this.grid = grid;
        this.result = result;
        this.player = playerInventory.field_7546;
        method_7621(new class_1735(result, 0, 124, 35) {
            @Override public boolean method_7680(class_1799 stack) { return false; }

            @Override
            public void method_7667(class_1657 taker, class_1799 stack) {
                // Unlike the game, recipe remainders such as empty buckets are not given back.
                for (int slot = 0; slot < 9; slot++) grid.method_5434(slot, 1);
                method_7609(grid);
            }
        });
        for (int slot = 0; slot < 9; slot++) {
            method_7621(new class_1735(grid, slot, 30 + slot % 3 * 18, 17 + slot / 3 * 18) {
                @Override public void method_7668() { super.method_7668(); method_7609(grid); }
            });
        }
        for (int slot = 0; slot < 36; slot++) method_7621(new class_1735(playerInventory, slot < 27 ? slot + 9 : slot - 27, 8 + slot % 9 * 18, 84 + slot / 9 * 18));
    }

    /** The grid changed: the result is what the first matching recipe crafts. */
    @Override
    public void method_7609(class_1263 inventory) {
        if (player.method_37908().field_9236) return;
        java.util.List<class_1799> stacks = new java.util.ArrayList<>();
        for (int slot = 0; slot < 9; slot++) stacks.add(grid.method_5438(slot));
        class_9694 input = class_9694.method_59986(3, 3, stacks);
        class_1799 crafted = class_1799.field_8037;
        // Every recipe is tried in list order; the game's limited-crafting rule for unlocked
        // recipes is not checked.
        for (class_1860<?> recipe : player.method_37908().method_8503().recipes()) {
            if (recipe instanceof class_3955 crafting && crafting.method_8113(3, 3) && crafting.method_8115(input, player.method_37908())) {
                crafted = crafting.method_8116(input, player.method_37908().method_30349());
                break;
            }
        }
        result.method_5447(0, crafted);
    }

    /**
     * Always true; the game checks the table still stands within reach.
     */
    @Override public boolean method_7597(class_1657 player) { return true; }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return index < 10 ? moveSlot(player, index, 10, 46, true) : moveSlot(player, index, 1, 10, false);
    }


    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        for (int slot = 0; slot < 9; slot++) if (!grid.method_5438(slot).method_7960()) player.method_31548().method_7398(grid.method_5438(slot));
    }
}
