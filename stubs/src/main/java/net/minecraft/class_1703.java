// Stand-in for Minecraft 1.21.1's screen.ScreenHandler: slots, the cursor stack, clicks and
// shift-click moves between slots.
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    private final class_3917<?> type;
    public final int field_7763;
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() { return type; }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    protected static void method_17359(class_1263 inventory, int expectedSize) {
        if (inventory.method_5439() < expectedSize) throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize);
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public void method_7595(class_1657 player) {
        if (!cursorStack.method_7960()) player.method_31548().method_7398(cursorStack);
        cursorStack = class_1799.field_8037;
    }

    public void method_7609(class_1263 inventory) { method_7623(); }

    /**
     * Sends nothing; the game pushes changed slots to the client here.
     */
    public void method_7623() { }

    public class_1799 method_34255() { return cursorStack; }
    public void method_34254(class_1799 stack) { cursorStack = stack; }

    /** A left click picks up or puts down the stack; a shift click moves it as quickMove says. */
    public void method_7593(int slotIndex, int button, boolean shift, class_1657 player) {
        // The game's outside-the-window click, which drops the cursor stack, does nothing here.
        if (slotIndex < 0 || slotIndex >= field_7761.size()) return;
        class_1735 slot = field_7761.get(slotIndex);
        if (shift) {
            class_1799 moved;
            do { moved = method_7601(player, slotIndex); } while (!moved.method_7960() && class_1799.method_31577(slot.method_7677(), moved));
            return;
        }
        class_1799 inSlot = slot.method_7677();
        // The button is ignored, so a right click moves whole stacks where the game splits or
        // places one, and a differing cursor stack is never swapped with the slot's.
        if (cursorStack.method_7960()) {
            if (inSlot.method_7960()) return;
            class_1799 taken = slot.method_7671(inSlot.method_7947());
            cursorStack = taken;
            slot.method_7667(player, taken);
        } else if (slot.method_7680(cursorStack)) {
            if (inSlot.method_7960()) {
                int amount = Math.min(cursorStack.method_7947(), slot.method_7676(cursorStack));
                slot.method_53512(cursorStack.method_46651(amount));
                cursorStack.method_7934(amount);
                if (cursorStack.method_7960()) cursorStack = class_1799.field_8037;
            } else if (class_1799.method_31577(inSlot, cursorStack)) {
                int amount = Math.min(cursorStack.method_7947(), slot.method_7676(inSlot) - inSlot.method_7947());
                inSlot.method_7939(inSlot.method_7947() + amount);
                cursorStack.method_7934(amount);
                slot.method_7668();
            }
        }
        method_7623();
    }

    /** A shift-click's move: the slot's stack into the range, then the slot is told; a copy of what was there, or EMPTY. */
    protected class_1799 moveSlot(class_1657 player, int index, int start, int end, boolean fromLast) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 copy = stack.method_7972();
        if (!method_7616(stack, start, end, fromLast)) return class_1799.field_8037;
        if (stack.method_7960()) slot.method_53512(class_1799.field_8037);
        else slot.method_7668();
        slot.method_7667(player, copy);
        return copy;
    }

    /** Merges the stack into the slots from start (inclusive) to end (exclusive), as the game does. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int i = 0; i < end - start && !stack.method_7960(); i++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - i : start + i);
                class_1799 present = slot.method_7677();
                if (pass == 0 && !present.method_7960() && class_1799.method_31577(present, stack)) {
                    int amount = Math.min(stack.method_7947(), slot.method_7676(present) - present.method_7947());
                    if (amount > 0) {
                        present.method_7939(present.method_7947() + amount);
                        stack.method_7934(amount);
                        slot.method_7668();
                        moved = true;
                    }
                } else if (pass == 1 && present.method_7960() && slot.method_7680(stack)) {
                    int amount = Math.min(stack.method_7947(), slot.method_7676(stack));
                    slot.method_53512(stack.method_46651(amount));
                    stack.method_7934(amount);
                    moved = true;
                }
            }
        }
        return moved;
    }
}
