// Stand-in for Minecraft 1.21.1's item.ItemStack: an item, a count and the components changed from
// the item's defaults.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);

    /** Item id, count, then the changed components the mods read: damage, name, potion, custom data. */
    public static final class_9139<class_9129, class_1799> field_49268 = new class_9139<>() {
        @Override
        public class_1799 decode(class_9129 buf) {
            int count = buf.method_10816();
            if (count <= 0) return field_8037;
            class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(buf.method_19772())), count);
            if (buf.readBoolean()) stack.method_57379(class_9334.field_49629, buf.method_10816());
            if (buf.readBoolean()) stack.method_57379(class_9334.field_49631, class_8824.field_48540.decode(buf));
            if (buf.readBoolean()) {
                String potion = buf.method_19772();
                stack.method_57379(class_9334.field_49651, potion.isEmpty() ? class_1844.field_49274
                        : new class_1844(class_7923.field_41179.method_55841(class_2960.method_60654(potion)).orElseThrow()));
            }
            if (buf.readBoolean()) stack.method_57379(class_9334.field_49628, class_9279.method_57456(class_2487.read(buf)));
            return stack;
        }

        @Override
        public void encode(class_9129 buf, class_1799 stack) {
            if (stack.method_7960()) {
                buf.method_10804(0);
                return;
            }
            buf.method_10804(stack.count);
            buf.method_10814(class_7923.field_41178.method_10221(stack.item).toString());
            Integer damage = (Integer) stack.changes.get(class_9334.field_49629);
            buf.method_52964(damage != null);
            if (damage != null) buf.method_10804(damage);
            class_2561 name = (class_2561) stack.changes.get(class_9334.field_49631);
            buf.method_52964(name != null);
            if (name != null) class_8824.field_48540.encode(buf, name);
            class_1844 potion = (class_1844) stack.changes.get(class_9334.field_49651);
            buf.method_52964(potion != null);
            if (potion != null) buf.method_10814(potion.comp_2378().map(entry -> class_7923.field_41179.method_10221(entry.comp_349()).toString()).orElse(""));
            class_9279 custom = (class_9279) stack.changes.get(class_9334.field_49628);
            buf.method_52964(custom != null);
            if (custom != null) custom.method_57461().write(buf);
        }
    };

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> changes = new LinkedHashMap<>();

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? class_7923.field_41178.method_10223(class_2960.method_60656("air")) : item; }
    /**
     * Unlike the game, a stack of the air item with a positive count is not empty here.
     */
    public boolean method_7960() { return item == null || count <= 0 || this == field_8037; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7934(int amount) { if (this != field_8037) count -= amount; }
    public int method_7914() { return method_57825(class_9334.field_50071, 64); }
    public boolean method_31574(class_1792 item) { return !method_7960() && this.item == item; }

    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && tag.contains(class_7923.field_41178.method_10221(item));
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        if (method_7960()) return null;
        return changes.containsKey(type) ? (T) changes.get(type) : item.method_57347().method_58694(type);
    }

    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value == null ? fallback : value;
    }

    public boolean method_57826(class_9331<?> type) { return method_57824(type) != null; }

    public <T> void method_57379(class_9331<? super T> type, T value) {
        if (this != field_8037) changes.put(type, value);
    }

    public boolean method_7963() { return method_57825(class_9334.field_50072, 0) > 0; }
    public int method_7919() { return method_57825(class_9334.field_49629, 0); }
    public void method_7974(int damage) { method_57379(class_9334.field_49629, Math.max(0, Math.min(damage, method_57825(class_9334.field_50072, 0)))); }
    public boolean method_7986() { return method_7963() && method_7919() > 0; }
    public int method_7935(class_1309 user) { return method_7960() ? 0 : item.method_7881(this, user); }

    /** Enchants the stack, as an enchanting table or anvil does. */
    public void method_7978(class_6880<class_1887> enchantment, int level) {
        method_57379(class_9334.field_49633, method_57825(class_9334.field_49633, class_9304.field_49385).with(enchantment, level));
    }

    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) { return method_7909().method_7836(world, user, hand); }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.changes.putAll(changes);
        return copy;
    }

    /** Splits up to the amount off this stack into a new one. */
    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = method_46651(taken);
        method_7934(taken);
        return part;
    }

    public class_1799 method_46651(int count) {
        class_1799 copy = method_7972();
        if (copy != field_8037) copy.count = count;
        return copy;
    }

    public class_1799 method_56701(class_1935 item, int count) {
        class_1799 copy = new class_1799(item, count);
        copy.changes.putAll(changes);
        return copy;
    }

    public String method_7922() { return method_7909().method_7866(this); }

    public class_2561 method_7964() {
        class_2561 custom = method_57824(class_9334.field_49631);
        return custom != null ? custom : method_7909().method_7864(this);
    }

    /**
     * The game first lets an enchantment glint override component decide; that component is not
     * read here.
     */
    public boolean method_7958() { return !method_7960() && item.method_7886(this); }

    /**
     * Unlike the game's tooltip, no enchantment, attribute modifier or lore lines are added.
     */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> tooltip = new ArrayList<>();
        tooltip.add(method_7964());
        if (method_7960()) return tooltip;
        item.method_7851(this, context, tooltip, type);
        class_1844 potion = method_57824(class_9334.field_49651);
        if (potion != null) potion.method_47372(tooltip::add, 1.0F, 20.0F);
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, type, tooltip);
        return tooltip;
    }

    /** The attribute modifiers this stack gives in a slot, from its attribute modifiers component. */
    public void method_57354(class_1304 slot, BiConsumer<class_6880<class_1320>, class_1322> consumer) {
        class_9285 modifiers = method_57824(class_9334.field_49636);
        if (modifiers == null) return;
        for (class_9285.class_9287 entry : modifiers.comp_2393()) {
            if (entry.comp_2397() == slot) consumer.accept(entry.comp_2395(), entry.comp_2396());
        }
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && (a.method_7960() && b.method_7960() || a.changes.equals(b.changes));
    }

    @Override public String toString() { return method_7947() + " " + method_7909(); }

    @Override public boolean equals(Object other) { return this == other; }
    /**
     * The game's ItemStack keeps Object's identity hash; this one follows item and count, so it
     * changes whenever the count does.
     */
    @Override public int hashCode() { return Objects.hashCode(item) * 31 + count; }
}
