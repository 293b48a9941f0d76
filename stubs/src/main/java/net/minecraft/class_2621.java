// Stand-in for Minecraft 1.21.1's block.entity.LootableContainerBlockEntity: a container that may
// still hold a loot table, generated when a player first opens it.
package net.minecraft;

public abstract class class_2621 extends class_2586 implements class_1263, class_3908 {
    protected class_5321<class_52> field_12037;
    protected long field_12034;

    protected class_2621(class_2591<?> type, class_2338 pos, class_2680 state) { super(type, pos, state); }

    protected abstract class_2371<class_1799> method_11282();

    public class_5321<class_52> method_54869() { return field_12037; }

    public void method_11285(class_5321<class_52> lootTable, long seed) {
        this.field_12037 = lootTable;
        this.field_12034 = seed;
    }

    /** Fills the container from its loot table once, then forgets the table. */
    public void method_54873(class_1657 player) {
        if (field_12037 == null || field_11863 == null || field_11863.method_8503() == null) return;
        class_52 table = field_11863.method_8503().method_58576().method_58295(field_12037);
        field_12037 = null;
        class_8567.class_8568 builder = new class_8567.class_8568((class_3218) field_11863).method_51874(class_181.field_24424, class_243.method_24953(field_11867));
        if (player != null) builder.method_51871(player.method_7292()).method_51874(class_181.field_1226, player);
        table.method_329(this, builder.method_51875(class_173.field_1179), field_12034);
    }

    @Override public int method_5439() { return method_11282().size(); }
    @Override public boolean method_5442() { method_54873(null); return method_11282().stream().allMatch(class_1799::method_7960); }
    @Override public class_1799 method_5438(int slot) { method_54873(null); return method_11282().get(slot); }
    @Override public class_1799 method_5441(int slot) { method_54873(null); return class_1262.method_5428(method_11282(), slot); }
    @Override public void method_5448() { method_11282().replaceAll(stack -> class_1799.field_8037); }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        method_54873(null);
        class_1799 taken = class_1262.method_5430(method_11282(), slot, amount);
        if (!taken.method_7960()) method_5431();
        return taken;
    }
    /**
     * Neither fills from the loot table first nor caps the stack's count, as Minecraft does.
     */
    @Override public void method_5447(int slot, class_1799 stack) { method_11282().set(slot, stack); method_5431(); }
    /**
     * Checks only the squared distance to the block's center, up to 8 blocks; Minecraft also
     * requires this block entity to still stand at its position.
     */
    @Override public boolean method_5443(class_1657 player) { return player.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5) <= 64.0; }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        // The seed is neither read nor saved here; Minecraft keeps it as LootTableSeed.
        field_12037 = nbt.method_10558("LootTable").isEmpty() ? null : class_5321.method_29179(class_7924.field_50079, class_2960.method_60654(nbt.method_10558("LootTable")));
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        if (field_12037 != null) nbt.method_10582("LootTable", field_12037.method_29177().toString());
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        method_54873(player);
        return new class_1707(syncId, playerInventory, this, method_5439() / 9);
    }
}
