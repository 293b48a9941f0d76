// Stand-in for Minecraft 1.21.1's client.resource.language.I18n: the client's language, read
// from every assets/*/lang/en_us.json the mods ship.
package net.minecraft;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public final class class_1074 {
    private static Map<String, String> translations;

    private class_1074() { }

    public static boolean method_4663(String key) { return translation(key) != null; }

    static synchronized String translation(String key) {
        if (translations == null) {
            Map<String, String> loaded = new HashMap<>();
            try {
                for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("assets"))) {
                    java.nio.file.Path root;
                    try {
                        // A class path root inside a jar cannot become a Path this way and is
                        // skipped, so only language files in plain folders are read; the game
                        // reads them from mod jars too.
                        root = java.nio.file.Path.of(url.toURI());
                    } catch (Exception notAFolder) {
                        continue;
                    }
                    try (var namespaces = java.nio.file.Files.list(root)) {
                        for (java.nio.file.Path namespace : namespaces.toList()) {
                            // Only en_us is loaded, whatever language is selected, unlike the
                            // game.
                            java.nio.file.Path lang = namespace.resolve("lang/en_us.json");
                            if (!java.nio.file.Files.exists(lang)) continue;
                            try (Reader reader = java.nio.file.Files.newBufferedReader(lang, StandardCharsets.UTF_8)) {
                                JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(entry -> loaded.put(entry.getKey(), entry.getValue().getAsString()));
                            }
                        }
                    }
                }
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
            translations = loaded;
        }
        return translations.get(key);
    }
}
