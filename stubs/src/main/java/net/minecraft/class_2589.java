// Stand-in for Minecraft 1.21.1's block.entity.BrewingStandBlockEntity: three potion slots, the
// ingredient and blaze powder fuel; a brew takes 400 ticks and follows the server's brewing
// recipes.
package net.minecraft;

/**
 * Saves nothing to NBT here; Minecraft's stand stores its items, BrewTime and Fuel.
 */
public class class_2589 extends class_2586 implements class_1263, class_3908 {
    private final class_2371<class_1799> inventory = class_2371.method_10213(5, class_1799.field_8037);
    private int brewTime;
    private int fuel;
    private class_1792 brewing;

    public class_2589(class_2338 pos, class_2680 state) { super(class_2591.field_11894, pos, state); }

    void tick() {
        class_1799 fuelStack = inventory.get(4);
        if (fuel <= 0 && fuelStack.method_31574(class_1802.field_8183)) {
            fuel = 20;
            fuelStack.method_7934(1);
        }
        boolean craftable = canCraft();
        class_1799 ingredient = inventory.get(3);
        if (brewTime > 0) {
            brewTime--;
            if (brewTime == 0 && craftable) craft();
            else if (!craftable || !ingredient.method_31574(brewing)) brewTime = 0;
        } else if (craftable && fuel > 0) {
            fuel--;
            brewTime = 400;
            brewing = ingredient.method_7909();
        }
    }

    private boolean canCraft() {
        if (inventory.get(3).method_7960()) return false;
        for (int slot = 0; slot < 3; slot++) {
            if (field_11863.method_8503().brewingRecipes().craft(inventory.get(3), inventory.get(slot)) != null) return true;
        }
        return false;
    }

    /**
     * Uses up the ingredient without leaving its recipe remainder or playing the brew sound, both
     * of which Minecraft does.
     */
    private void craft() {
        for (int slot = 0; slot < 3; slot++) {
            class_1799 result = field_11863.method_8503().brewingRecipes().craft(inventory.get(3), inventory.get(slot));
            if (result != null) inventory.set(slot, result);
        }
        inventory.get(3).method_7934(1);
        method_5431();
    }

    @Override public int method_5439() { return 5; }
    @Override public boolean method_5442() { return inventory.stream().allMatch(class_1799::method_7960); }
    @Override public class_1799 method_5438(int slot) { return inventory.get(slot); }
    @Override public class_1799 method_5434(int slot, int amount) { return class_1262.method_5430(inventory, slot, amount); }
    /**
     * Resizable here, unlike Minecraft's fixed-size sized list.
     */
    @Override public class_1799 method_5441(int slot) { return class_1262.method_5428(inventory, slot); }
    @Override public void method_5448() { inventory.replaceAll(stack -> class_1799.field_8037); }
    @Override public void method_5447(int slot, class_1799 stack) { inventory.set(slot, stack); }
    /**
     * Any player may use it at any distance here; Minecraft limits use by reach.
     */
    @Override public boolean method_5443(class_1657 player) { return true; }
    @Override public class_2561 method_5476() { return class_2561.method_43471("container.brewing"); }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new class_1708(syncId, playerInventory, this);
    }
}
