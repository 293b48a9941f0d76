/*
 * Runs a one-slot menu between a spellcaster trap's inventory and the player's 27 main slots and 9
 * hotbar slots. The position constructor looks up the block entity in the player's world and hands
 * it to the inventory constructor. That constructor adds the trap slot first and then the player
 * slots, so handler indices 0, 1 to 27 and 28 to 36 match those groups. Putting an item into or
 * taking it out of the trap slot calls playGemSocketSound on the block entity. Open, close, sync
 * and validity checks are forwarded to the wrapped inventory.
 */
package net.raltavio.screen;

import java.util.Objects;

import net.raltavio.block.entity.custom.base.AbstractSpellCasterTrapBlockEntity;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;

public class SpellCasterTrapScreenHandler extends class_1703 {

    private static final int SLOT_X = 80;
    private static final int SLOT_Y = 35;

    /**
     * Top-left of the 3-by-9 main grid; rows and columns step 18 pixels.
     */
    private static final int PLAYER_INV_X = 8;
    private static final int PLAYER_INV_Y = 84;

    /**
     * The hotbar sits 58 pixels below the grid's top row: three 18-pixel rows plus a 4-pixel gap.
     */
    private static final int HOTBAR_X = 8;
    private static final int HOTBAR_Y = 142;

    private final class_1263 inventory;

    public SpellCasterTrapScreenHandler(int syncId, class_1661 playerInventory, class_2338 pos) {
        // Throws NullPointerException when no block entity exists at pos, and the cast fails if
        // the block entity is not a class_1263.
        this(syncId, playerInventory, (class_1263) Objects.requireNonNull(playerInventory.field_7546.method_37908().method_8321(pos)));
    }

    public SpellCasterTrapScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(DraugrScreenHandlers.SPELLCASTER_TRAP_SCREEN_HANDLER, syncId);
        this.inventory = inventory;

        // Called with the inventory and 1, matching the single inventory index 0 used below;
        // method_5435 then receives the opening player.
        method_17359(inventory, 1);
        inventory.method_5435(playerInventory.field_7546);

        this.method_7621(new class_1735(inventory, 0, SLOT_X, SLOT_Y) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // The slot's filter defers entirely to the inventory's own rule for index 0.
                return inventory.method_5437(0, stack);
            }
            @Override
            public int method_7675() {
                // Caps the trap slot at one item whatever the stack's own limit.
                return 1;
            }
            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                super.method_7667(player, stack);


                // After the base handling, the removal sound plays only if slot 0 really ended
                // empty; inventories that are not trap block entities make no sound.
                if (inventory instanceof AbstractSpellCasterTrapBlockEntity be) {
                    if (be.method_5438(0).method_7960()) {
                        be.playGemSocketSound(false);
                    }
                }
            }

            @Override
            public void method_48931(class_1799 stack, class_1799 previousStack) {
                // Emptiness is read before super runs, so the comparison reflects the stacks as
                // passed in; null counts as empty.
                boolean wasEmpty = previousStack == null || previousStack.method_7960();
                boolean isEmpty  = stack == null || stack.method_7960();

                super.method_48931(stack, previousStack);


                if (inventory instanceof AbstractSpellCasterTrapBlockEntity be) {
                    // Only a change of state plays a sound: empty to filled plays true, filled to
                    // empty plays false, and replacing one item with another plays nothing.
                    if (wasEmpty && !isEmpty) {
                        be.playGemSocketSound(true);
                    } else if (!wasEmpty && isEmpty) {
                        be.playGemSocketSound(false);
                    }
                }
            }
        });


        // Order matters: these add handler indices 1 to 27 and then 28 to 36, which the quick-move
        // ranges below depend on.
        this.addPlayerInventory(playerInventory);
        this.addPlayerHotbar(playerInventory);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // The inventory is told the player left after the base close logic has run.
        this.inventory.method_5432(player);
    }

    @Override
    public void method_7623() {
        super.method_7623();
        // Every sync also calls method_5431 on the inventory, so it sees each pushed change.
        this.inventory.method_5431();
    }

    @Override
    public void method_7609(class_1263 inventory) {
        super.method_7609(inventory);
        // Any content change triggers an immediate sync, which in turn reaches method_5431 above.
        this.method_7623();
    }

    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        // Returns a copy of the moved stack, or the empty stack when nothing moved, so a caller
        // repeating the move stops once counts stop changing.
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(invSlot);

        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();

            if (invSlot == 0) {

                // From the trap slot, the item goes anywhere in handler indices 1 up to the last
                // slot; if nothing fits, nothing moves.
                if (!this.method_7616(originalStack, 1, this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else {

                // From a player slot, the item must first pass slot 0's filter and is then merged
                // into the range 0 to 1, which is slot 0 only.
                if (!this.field_7761.get(0).method_7680(originalStack)) {
                    return class_1799.field_8037;
                }
                if (!this.method_7616(originalStack, 0, 1, false)) {
                    return class_1799.field_8037;
                }
            }

            // An emptied source slot is reset to the empty stack; otherwise the slot is notified
            // that its count changed.
            if (originalStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }

            // An unchanged count means nothing moved, so empty is returned to end further
            // attempts.
            if (originalStack.method_7947() == newStack.method_7947()) {
                return class_1799.field_8037;
            }

            // Runs the slot's take callback, which for slot 0 can play the removal sound.
            slot.method_7667(player, originalStack);
        }

        return newStack;
    }

    private void addPlayerInventory(class_1661 playerInventory) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Uses player inventory indices 9 to 35: row 1, col 2 is index 20, drawn at x 44,
                // y 102.
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, PLAYER_INV_X + col * 18, PLAYER_INV_Y + row * 18));
            }
        }
    }

    private void addPlayerHotbar(class_1661 playerInventory) {
        for (int col = 0; col < 9; col++) {
            // Uses player inventory indices 0 to 8 along a single row.
            this.method_7621(new class_1735(playerInventory, col, HOTBAR_X + col * 18, HOTBAR_Y));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Whether the menu stays open is decided entirely by the inventory.
        return this.inventory.method_5443(player);
    }
}
