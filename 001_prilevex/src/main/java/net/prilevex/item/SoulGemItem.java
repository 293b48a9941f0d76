/*
 * Item that stores a soul count in the stack's class_9334.field_49628 component under
 * MebahelSouls, bounded by a per-item capacity. Reads clamp the stored value, writes return how
 * much actually changed, and the bar and tooltip show the count.
 */
package net.prilevex.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class SoulGemItem extends class_1792 {
    private static final String SOULS_KEY = "MebahelSouls";
    private final int capacity;

    public SoulGemItem(int capacity, class_1792.class_1793 settings) {
        super(settings);
        this.capacity = capacity;
    }

    public int getStoredSouls(class_1799 stack) {
        class_9279 component = stack.method_57824(class_9334.field_49628);
        // A stack without the component reads as 0, and stored values are clamped, so 999 on an 80
        // gem reads as 80.
        int stored = component == null ? 0 : component.method_57461().method_10550(SOULS_KEY);
        return Math.min(capacity, Math.max(0, stored));
    }

    public int addSouls(class_1799 stack, int amount) {
        int current = getStoredSouls(stack);
        // With 70 of 80 stored, adding 20 accepts 10 and writes 80; a negative amount accepts 0
        // and writes nothing.
        int accepted = Math.min(Math.max(0, amount), capacity - current);
        if (accepted > 0) {
            class_9279.method_57452(class_9334.field_49628, stack, nbt -> nbt.method_10569(SOULS_KEY, current + accepted));
        }
        return accepted;
    }

    public int removeSouls(class_1799 stack, int amount) {
        int current = getStoredSouls(stack);
        // Removal is capped at what is stored, so asking for 50 from 30 removes 30.
        int removed = Math.min(Math.max(0, amount), current);
        if (removed > 0) {
            class_9279.method_57452(class_9334.field_49628, stack, nbt -> nbt.method_10569(SOULS_KEY, current - removed));
        }
        return removed;
    }

    @Override
    public boolean method_31567(class_1799 stack) { return true; }

    @Override
    public int method_31569(class_1799 stack) {
        // Float math avoids integer truncation: 40 of 80 gives 6.5, which rounds to 7, and a full
        // gem gives 13.
        return Math.round(13.0F * getStoredSouls(stack) / capacity);
    }

    @Override
    public int method_31571(class_1799 stack) { return 0x9B59FF; }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43469("tooltip.prilevex.soul_gem_charge", getStoredSouls(stack), capacity).method_27692(class_124.field_1076));
    }
}
