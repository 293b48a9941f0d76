// Stand-in for Minecraft 1.21.1's registry.ReloadableRegistries: loot tables read from the data
// packs (data/<ns>/loot_table/<path>.json).
package net.minecraft;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public final class class_9383 {
    private class_9383() { }

    /** Stand-in for ReloadableRegistries.Lookup. */
    public static class class_9385 {
        private final Map<class_5321<class_52>, class_52> tables = new HashMap<>();

        public class_52 method_58295(class_5321<class_52> key) {
            // Each table is read on its first request and then kept, while the game loads all
            // tables whenever data packs reload.
            return tables.computeIfAbsent(key, k -> {
                String path = "data/" + k.method_29177().method_12836() + "/loot_table/" + k.method_29177().method_12832() + ".json";
                try (var stream = ClassLoader.getSystemResourceAsStream(path)) {
                    if (stream == null) return class_52.field_948;
                    try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                        return new class_52(JsonParser.parseReader(reader).getAsJsonObject());
                    }
                } catch (java.io.IOException exception) {
                    throw new java.io.UncheckedIOException(exception);
                }
            });
        }
    }
}
