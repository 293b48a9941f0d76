// Stand-in for Minecraft 1.21.1's client.particle.ParticleManager: makes particles with the
// registered factories and ticks them until they die.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class class_702 {
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();
    public final List<class_703> particles = new ArrayList<>();

    public <T extends class_2394> void register(class_2396<T> type, Function<class_4002, class_707<T>> factory) {
        class_2960 id = class_7923.field_41180.method_10221(type);
        factories.put(type, factory.apply(random -> class_2960.method_60655(id.method_12836(), "particle/" + id.method_12832())));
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
