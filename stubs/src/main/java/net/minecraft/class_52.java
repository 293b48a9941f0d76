// Stand-in for Minecraft 1.21.1's loot.LootTable: pools of weighted item entries, read from a data
// pack's loot_table JSON, that fill an inventory.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class class_52 {
    public static final class_52 field_948 = new class_52(new JsonObject());

    private record Entry(class_1792 item, int weight, int min, int max) { }
    private record Pool(int minRolls, int maxRolls, List<Entry> entries) { }

    private final List<Pool> pools = new ArrayList<>();

    class_52(JsonObject json) {
        if (!json.has("pools")) return;
        for (JsonElement element : json.getAsJsonArray("pools")) {
            JsonObject pool = element.getAsJsonObject();
            int[] rolls = range(pool.get("rolls"));
            List<Entry> entries = new ArrayList<>();
            for (JsonElement entryElement : pool.getAsJsonArray("entries")) {
                JsonObject entry = entryElement.getAsJsonObject();
                int[] count = {1, 1};
                if (entry.has("functions")) {
                    for (JsonElement function : entry.getAsJsonArray("functions")) {
                        // Of an entry's functions, only one whose name ends in set_count is
                        // applied, while Minecraft applies every function and also checks
                        // conditions.
                        if (function.getAsJsonObject().get("function").getAsString().endsWith("set_count")) count = range(function.getAsJsonObject().get("count"));
                    }
                }
                entries.add(new Entry(class_7923.field_41178.method_10223(class_2960.method_60654(entry.get("name").getAsString())),
                        entry.has("weight") ? entry.get("weight").getAsInt() : 1, count[0], count[1]));
            }
            pools.add(new Pool(rolls[0], rolls[1], entries));
        }
    }

    private static int[] range(JsonElement value) {
        if (value.isJsonPrimitive()) return new int[] {value.getAsInt(), value.getAsInt()};
        JsonObject range = value.getAsJsonObject();
        return new int[] {range.get("min").getAsInt(), range.get("max").getAsInt()};
    }

    /** Rolls every pool with the seed and puts each stack in a random empty slot. */
    public void method_329(class_1263 inventory, class_8567 parameters, long seed) {
        // The parameters go unused, and each stack fills one slot, while Minecraft also splits
        // stacks across empty slots.
        class_5819 random = class_5819.method_43049(seed);
        List<Integer> empty = new ArrayList<>();
        for (int slot = 0; slot < inventory.method_5439(); slot++) if (inventory.method_5438(slot).method_7960()) empty.add(slot);
        for (Pool pool : pools) {
            int rolls = pool.minRolls() + random.method_43048(pool.maxRolls() - pool.minRolls() + 1);
            int total = pool.entries().stream().mapToInt(Entry::weight).sum();
            for (int roll = 0; roll < rolls && total > 0 && !empty.isEmpty(); roll++) {
                int pick = random.method_43048(total);
                for (Entry entry : pool.entries()) {
                    pick -= entry.weight();
                    if (pick < 0) {
                        int count = entry.min() + random.method_43048(entry.max() - entry.min() + 1);
                        inventory.method_5447(empty.remove(random.method_43048(empty.size())), new class_1799(entry.item(), count));
                        break;
                    }
                }
            }
        }
        inventory.method_5431();
    }
}
