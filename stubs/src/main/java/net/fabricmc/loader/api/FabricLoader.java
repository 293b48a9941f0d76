// Stand-in for Fabric Loader's FabricLoader: the game and config folders. The game folder is the
// system property fabric.gameDir, else "run".
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> Path.of(System.getProperty("fabric.gameDir", "run")).toAbsolutePath();
    }

    Path getGameDir();

    default Path getConfigDir() { return getGameDir().resolve("config"); }
}
