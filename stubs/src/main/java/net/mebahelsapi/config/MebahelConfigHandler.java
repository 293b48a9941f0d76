// Stand-in for the maker's library (mebahelsapi), written from its callers: the server side of a
// config menu.
package net.mebahelsapi.config;

import net.minecraft.server.MinecraftServer;

public interface MebahelConfigHandler<T> {
    T current();

    ValidationResult validate(T snapshot);

    void apply(T snapshot);

    void save() throws Exception;

    void reload(MinecraftServer server);
}
