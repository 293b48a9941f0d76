// Stand-in for Minecraft 1.21.1's server.network.ServerPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    public class_3244 field_13987;
    public final class_3225 field_13974;

    public class_3222(MinecraftServer server, class_3218 world) {
        super(world);
        this.server = server;
        this.field_13974 = new class_3225(this);
    }

    @Override public MinecraftServer method_5682() { return server; }
    public class_3218 method_51469() { return (class_3218) method_37908(); }

    /**
     * Unlike the game, which sends a packet, this stub adds the message straight to the client
     * mirror's list.
     */
    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        super.method_7353(message, overlay);
        if (clientMirror() instanceof class_1657 client) client.messages.add(new Object[] {message, overlay});
    }

    @Override
    protected void onScreenHandlerOpened(class_3908 factory, class_1703 handler) {
        server.openClientScreen(this, factory, handler);
    }
}
