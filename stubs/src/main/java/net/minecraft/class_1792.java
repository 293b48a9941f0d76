// Stand-in for Minecraft 1.21.1's item.Item: settings become the item's default components; the
// name, tooltip, item bar and eating finish as the game does them.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    private final class_9323 components;

    public class_1792(class_1793 settings) {
        this.components = settings.components;
    }

    @Override public class_1792 method_8389() { return this; }

    public class_9323 method_57347() { return components; }

    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? "item.unregistered" : "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public String method_7866(class_1799 stack) { return method_7876(); }

    public class_2561 method_7848() { return class_2561.method_43471(method_7876()); }

    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7866(stack)); }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) { }

    public boolean method_31567(class_1799 stack) { return stack.method_7986(); }

    public int method_31569(class_1799 stack) {
        int max = stack.method_57825(class_9334.field_50072, 0);
        // Unlike the game, the step is not clamped to 0-13.
        return max <= 0 ? 0 : Math.round(13.0F - stack.method_7919() * 13.0F / max);
    }

    /**
     * The game colours the bar by damage; here it is always green.
     */
    public int method_31571(class_1799 stack) { return 0x00FF00; }

    /**
     * The game glints for any enchanted stack; here no item glints by default.
     */
    public boolean method_7886(class_1799 stack) { return false; }

    /** Using the item in the air: food starts being eaten; other items do nothing of their own. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (stack.method_57826(class_9334.field_50075)) {
            user.method_6019(hand);
            return class_1271.method_22428(stack);
        }
        return class_1271.method_22430(stack);
    }

    /** Released before its use finished. */
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { }

    /** Finishing use: food is eaten, one item of the stack is used up. */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Unlike the game, finishing restores no hunger and applies no food effects.
        if (components.method_57832(class_9334.field_50075)) {
            stack.method_7934(1);
        }
        return stack;
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        class_4174 food = components.method_58694(class_9334.field_50075);
        return food != null ? Math.round(food.comp_2494() * 20) : 0;
    }

    @Override public String toString() { String key = method_7876(); return key.substring(key.indexOf('.') + 1); }

    /** Stand-in for Item.Settings. */
    public static class class_1793 {
        final class_9323 components = new class_9323();

        public class_1793() {
            components.values.put(class_9334.field_50071, 64);
        }

        public class_1793 method_19265(class_4174 food) { components.values.put(class_9334.field_50075, food); return this; }
        public class_1793 method_7889(int maxCount) { components.values.put(class_9334.field_50071, maxCount); return this; }

        public class_1793 method_57348(class_9285 modifiers) { components.values.put(class_9334.field_49636, modifiers); return this; }

        public class_1793 method_7895(int maxDamage) {
            components.values.put(class_9334.field_50071, 1);
            components.values.put(class_9334.field_50072, maxDamage);
            components.values.put(class_9334.field_49629, 0);
            return this;
        }
    }

    /** Stand-in for Item.TooltipContext. */
    public interface class_9635 {
        class_9635 field_51353 = new class_9635() { };
    }
}
