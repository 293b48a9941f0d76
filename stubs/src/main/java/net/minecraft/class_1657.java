// Stand-in for Minecraft 1.21.1's entity.player.PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    public final class_1723 field_7498 = new class_1723(inventory);
    public class_1703 field_7512 = field_7498;
    private int nextSyncId;
    /** The messages this player was sent, with whether each went to the action bar. */
    public final List<Object[]> messages = new ArrayList<>();

    protected class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
        method_5996(class_5134.field_23721).method_6192(1.0);
        method_5996(class_5134.field_23719).method_6192(0.1);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) { }

    /**
     * Saves only attributes and the selected slot; the game also saves inventory and abilities.
     */
    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("SelectedItemSlot", inventory.field_7545);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        inventory.field_7545 = nbt.method_10550("SelectedItemSlot");
    }

    public class_1661 method_31548() { return inventory; }
    public class_1656 method_31549() { return abilities; }
    @Override public class_1799 method_6047() { return inventory.method_7391(); }

    public float method_7292() { return (float) method_26825(class_5134.field_23726); }

    /** Attacks as the game does: attack damage, plus the held stack's, dealt as this player's attack. */
    public void method_7324(class_1297 target) {
        // Unlike the game, no attack cooldown scaling, critical hit or enchantment bonus is
        // applied.
        float damage = (float) method_26825(class_5134.field_23721);
        class_1324 held = new class_1324(class_5134.field_23721);
        held.method_6192(damage);
        method_6047().method_57354(class_1304.field_6173, (attribute, modifier) -> {
            if (attribute == class_5134.field_23721) held.method_26837(modifier);
        });
        target.method_5643(new class_1282(this, this), (float) held.method_6194());
    }

    public void method_7353(class_2561 message, boolean overlay) { messages.add(new Object[] {message, overlay}); }

    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        int syncId = nextSyncId = nextSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(syncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        // The server player closes an open handler before replacing it; here the old one is
        // dropped unclosed.
        field_7512 = handler;
        onScreenHandlerOpened(factory, handler);
        return OptionalInt.of(syncId);
    }

    /** The server tells the player's client of a handler it opened. */
    protected void onScreenHandlerOpened(class_3908 factory, class_1703 handler) { }

    public void method_7346() {
        if (field_7512 != field_7498) field_7512.method_7595(this);
        field_7512 = field_7498;
    }
}
