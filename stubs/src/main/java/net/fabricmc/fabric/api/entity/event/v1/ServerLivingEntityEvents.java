// Stand-in for Fabric API's ServerLivingEntityEvents, fired by living entities on the server.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * Fabric API also has ALLOW_DAMAGE and ALLOW_DEATH events, which this stub lacks.
 */
public final class ServerLivingEntityEvents {
    public static final Event<AfterDeath> AFTER_DEATH = EventFactory.createArrayBacked(AfterDeath.class, listeners -> (entity, source) -> {
        for (AfterDeath listener : listeners) listener.afterDeath(entity, source);
    });

    private ServerLivingEntityEvents() { }

    @FunctionalInterface
    public interface AfterDeath { void afterDeath(class_1309 entity, class_1282 damageSource); }
}
