// Stand-in for Minecraft 1.21.1's item.ItemGroup: a creative tab and how its entries are collected.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private final class_7914 entryCollector;
    /** Whether this is the survival inventory tab, which shows the player's own slots. */
    boolean inventoryTab;

    class_1761(class_2561 displayName, Supplier<class_1799> icon, class_7914 entryCollector) {
        this.displayName = displayName;
        this.icon = icon;
        this.entryCollector = entryCollector;
    }

    static void register() {
        for (class_5321<class_1761> key : List.of(class_7706.field_40743, class_7706.field_41062)) {
            // Unlike the game, these registered vanilla tabs show an empty icon and collect no
            // entries of their own.
            class_2378.method_10230(class_7923.field_44687, key.method_29177(), new class_1761(class_2561.method_43471("itemGroup." + key.method_29177().method_12832()), () -> class_1799.field_8037, (context, entries) -> { }));
        }
        class_1761 inventory = new class_1761(class_2561.method_43471("itemGroup.inventory"), () -> class_1799.field_8037, (context, entries) -> { });
        inventory.inventoryTab = true;
        class_2378.method_10230(class_7923.field_44687, class_2960.method_60656("inventory"), inventory);
    }

    public class_2561 method_7737() { return displayName; }

    /** The entries shown when the creative inventory opens: the group's own, then Fabric's additions. */
    public List<class_1799> method_45414() {
        // Each call collects the entries afresh with a bare display context, where the game
        // returns the stacks cached by its last entry update.
        List<class_1799> stacks = new ArrayList<>();
        class_7704 entries = stacks::add;
        entryCollector.accept(new class_8128(), entries);
        class_2960 id = class_7923.field_44687.method_10221(this);
        ItemGroupEvents.modifyEntriesEvent(class_5321.method_29179(class_7924.field_44688, id)).invoker().modifyEntries(new net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries(entries));
        return stacks;
    }

    /** Stand-in for ItemGroup.Entries. */
    @FunctionalInterface
    public interface class_7704 {
        void method_45420(class_1799 stack);

        default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }
    }

    /** Stand-in for ItemGroup.EntryCollector. */
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    /** Stand-in for ItemGroup.DisplayContext. */
    public static final class class_8128 {
    }

    /** Stand-in for ItemGroup.Builder. */
    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43473();
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private class_7914 entries = (context, collector) -> { };

        public class_7913 method_47321(class_2561 displayName) { this.displayName = displayName; return this; }
        public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }
        public class_7913 method_47317(class_7914 entries) { this.entries = entries; return this; }
        public class_1761 method_47324() { return new class_1761(displayName, icon, entries); }
    }
}
