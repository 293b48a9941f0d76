// Stand-in for Minecraft 1.21.1's item.ItemUsageContext: who used which stack on which block face.
package net.minecraft;

public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1838(class_1937 world, class_1657 player, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
    }

    public class_2338 method_8037() { return hit.method_17777(); }
    public class_1937 method_8045() { return world; }
    public class_2350 method_8042() { return player == null ? class_2350.field_11043 : class_2350.fromYaw(player.method_36454()); }
    public class_1657 player() { return player; }
    public class_1799 stack() { return stack; }
    public class_3965 hit() { return hit; }
}
