// Stand-in for Minecraft 1.21.1's registry.tag.TagKey: a registry and a tag id.
package net.minecraft;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    /** Whether the tag file the data packs hold for this tag (data/<ns>/tags/<registry>/<path>.json) names the id. */
    boolean contains(class_2960 entry) {
        return values(this).contains(entry.toString());
    }

    private static Set<String> values(class_6862<?> tag) {
        Set<String> values = new HashSet<>();
        String path = "data/" + tag.id.method_12836() + "/tags/" + tag.registry.method_29177().method_12832() + "/" + tag.id.method_12832() + ".json";
        try (var stream = ClassLoader.getSystemResourceAsStream(path)) {
            if (stream == null) return values;
            try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                    // Every entry must be a plain string here, while the game's tag files may also
                    // list objects with an id and a required flag.
                    String id = value.getAsString();
                    if (id.startsWith("#")) values.addAll(values(new class_6862<>(tag.registry, class_2960.method_60654(id.substring(1)))));
                    else values.add(class_2960.method_60654(id).toString());
                }
            }
        } catch (java.io.IOException exception) {
            throw new java.io.UncheckedIOException(exception);
        }
        return values;
    }

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }
}
