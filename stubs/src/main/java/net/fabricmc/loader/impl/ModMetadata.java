/*
 * Stand-in for Fabric Loader's mod discovery: each fabric.mod.json on the class path, with its
 * entrypoints and mixin configs.
 */
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public record ModMetadata(String id, String version, Map<String, List<String>> entrypoints, List<String> mixinConfigs, List<String> depends) {
	private static List<ModMetadata> mods;

	public static synchronized List<ModMetadata> all() {
		if (mods != null) return mods;
		List<ModMetadata> found = new ArrayList<>();
		try {
			for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					found.add(parse(JsonParser.parseReader(reader).getAsJsonObject()));
				}
			}
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
		mods = List.copyOf(found);
		return mods;
	}

	private static ModMetadata parse(JsonObject json) {
		Map<String, List<String>> entrypoints = new java.util.LinkedHashMap<>();
		if (json.has("entrypoints")) {
			for (var entry : json.getAsJsonObject("entrypoints").entrySet()) {
				List<String> classes = new ArrayList<>();
				for (JsonElement element : entry.getValue().getAsJsonArray()) {
					classes.add(element.isJsonObject() ? element.getAsJsonObject().get("value").getAsString() : element.getAsString());
				}
				entrypoints.put(entry.getKey(), classes);
			}
		}
		List<String> mixins = new ArrayList<>();
		if (json.has("mixins")) {
			for (JsonElement element : json.getAsJsonArray("mixins")) {
				mixins.add(element.isJsonObject() ? element.getAsJsonObject().get("config").getAsString() : element.getAsString());
			}
		}
		// Only the dependency ids are kept: version ranges are dropped and an absent dependency is
		// no error, whereas Fabric Loader checks both and refuses to start.
		List<String> depends = json.has("depends") ? List.copyOf(json.getAsJsonObject("depends").keySet()) : List.of();
		// A missing version becomes an empty string, whereas Fabric Loader rejects such a file.
		return new ModMetadata(json.get("id").getAsString(), json.has("version") ? json.get("version").getAsString() : "", entrypoints, mixins, depends);
	}
}
