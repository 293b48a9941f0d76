// Stand-in for Minecraft 1.21.1's client.particle.ParticleManager: makes particles with the
// registered factories and ticks them until they die. A factory's sprites are the textures its
// type's definition file (assets/<ns>/particles/<path>.json) lists, each kept as its id.
package net.minecraft;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class class_702 {
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();
    public final List<class_703> particles = new ArrayList<>();

    public <T extends class_2394> void register(class_2396<T> type, Function<class_4002, class_707<T>> factory) {
        List<class_2960> sprites = textures(class_7923.field_41180.method_10221(type));
        // With no definition file the set is empty, and picking a sprite throws, as in the game.
        factories.put(type, factory.apply(random -> sprites.get(random.method_43048(sprites.size()))));
    }

    private static List<class_2960> textures(class_2960 type) {
        List<class_2960> textures = new ArrayList<>();
        String path = "assets/" + type.method_12836() + "/particles/" + type.method_12832() + ".json";
        try (var stream = ClassLoader.getSystemResourceAsStream(path)) {
            if (stream == null) return textures;
            try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                for (JsonElement texture : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
                    textures.add(class_2960.method_60654(texture.getAsString()));
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return textures;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_2394> class_703 method_3056(T parameters, double x, double y, double z, double vx, double vy, double vz) {
        class_707<T> factory = (class_707<T>) factories.get(parameters.method_10295());
        if (factory == null) return null;
        class_703 particle = factory.method_3090(parameters, class_310.method_1551().field_1687, x, y, z, vx, vy, vz);
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void tick() {
        for (class_703 particle : new ArrayList<>(particles)) {
            particle.method_3070();
            if (!particle.method_3086()) particles.remove(particle);
        }
    }
}
