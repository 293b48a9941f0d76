// Stand-in for Minecraft 1.21.1's client.network.ClientPlayerInteractionManager: what the client
// player does, carried out by the server player in the same process.
package net.minecraft;

public class class_636 {
    private final class_310 client;

    public class_636(class_310 client) { this.client = client; }

    private class_3222 server() { return client.serverPlayer(); }

    /** Uses the held stack on a block face. */
    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        class_3222 server = server();
        return server.field_13974.method_14262(server, server.method_37908(), server.method_6047(), hand, hit);
    }

    /** Uses the held stack in the air. */
    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        class_3222 server = server();
        return server.field_13974.method_14256(server, server.method_37908(), server.method_6047(), hand);
    }

    /** Releases the item in use. */
    public void method_2897(class_1657 player) { server().method_6075(); }

    /** Attacks an entity; the server attacks its own entity of the same id. */
    public void method_2918(class_1657 player, class_1297 target) {
        class_3222 server = server();
        for (class_1297 entity : server.method_37908().entities()) {
            if (entity.method_5667().equals(target.method_5667())) {
                server.method_7324(entity);
                return;
            }
        }
    }

    /** Breaks a block. */
    public boolean method_2899(class_2338 pos) { return server().field_13974.method_14266(pos); }

    void clickSlot(class_1703 handler, int slotId, int button) {
        class_3222 player = server();
        class_1703 serverHandler = player.field_7512;
        if (serverHandler.field_7763 != handler.field_7763) return;
        serverHandler.method_7593(slotId, button, false, player);
    }

    void closeHandler(class_1703 handler) {
        class_3222 player = server();
        if (player.field_7512.field_7763 == handler.field_7763) player.method_7346();
    }
}
