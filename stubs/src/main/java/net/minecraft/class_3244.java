// Stand-in for Minecraft 1.21.1's server.network.ServerPlayNetworkHandler: delivers packets to the
// player's client in the same process.
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140;
    private final class_634 client;

    public class_3244(class_3222 player, class_634 client) {
        this.field_14140 = player;
        this.client = client;
    }

    public class_634 client() { return client; }

    @SuppressWarnings("unchecked")
    public void method_14364(class_2596<?> packet) { ((class_2596<class_634>) packet).apply(client); }
}
