// Stand-in for Minecraft 1.21.1's entity.player.PlayerInventory: 36 main slots (0-8 the hotbar),
// 4 armour slots and the off hand.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    private final List<class_1799> stacks = new ArrayList<>(Collections.nCopies(41, class_1799.field_8037));
    public int field_7545;

    public class_1661(class_1657 player) { this.field_7546 = player; }

    @Override public int method_5439() { return stacks.size(); }
    @Override public boolean method_5442() { return stacks.stream().allMatch(class_1799::method_7960); }
    @Override public class_1799 method_5438(int slot) { return stacks.get(slot); }
    @Override public class_1799 method_5434(int slot, int amount) { return class_1262.method_5430(stacks, slot, amount); }
    @Override public class_1799 method_5441(int slot) { return class_1262.method_5428(stacks, slot); }
    @Override public void method_5448() { stacks.replaceAll(stack -> class_1799.field_8037); }
    @Override public void method_5447(int slot, class_1799 stack) { stacks.set(slot, stack); }
    @Override public void method_5431() { }
    @Override public boolean method_5443(class_1657 player) { return player == field_7546; }

    /**
     * The game gives EMPTY when the selected slot is outside the hotbar; here any index reads the
     * list.
     */
    public class_1799 method_7391() { return stacks.get(field_7545); }

    /** Adds the stack to matching stacks, then to empty main slots; what is left is dropped. */
    public boolean method_7394(class_1799 stack) {
        // The game tries the selected slot and the off hand first; here only main slots, in order.
        for (int slot = 0; slot < 36 && !stack.method_7960(); slot++) {
            class_1799 present = stacks.get(slot);
            if (!present.method_7960() && class_1799.method_31577(present, stack)) {
                int moved = Math.min(stack.method_7947(), present.method_7914() - present.method_7947());
                present.method_7939(present.method_7947() + moved);
                stack.method_7934(moved);
            }
        }
        for (int slot = 0; slot < 36 && !stack.method_7960(); slot++) {
            if (stacks.get(slot).method_7960()) {
                stacks.set(slot, stack.method_7972());
                stack.method_7939(0);
            }
        }
        return stack.method_7960();
    }

    public void method_7398(class_1799 stack) {
        if (!method_7394(stack)) class_1264.method_5449(field_7546.method_37908(), field_7546.method_23317(), field_7546.method_23318(), field_7546.method_23321(), stack);
    }
}
