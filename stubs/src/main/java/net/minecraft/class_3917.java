// Stand-in for Minecraft 1.21.1's screen.ScreenHandlerType: makes a handler on the client side.
package net.minecraft;

public class class_3917<T extends class_1703> {
    /** Makes the client's handler for a sync id and the client player's inventory. */
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }

    public static final class_3917<class_1707> field_17326 = new class_3917<>((syncId, inventory) -> new class_1707(syncId, inventory, new class_1277(27), 3));
    public static final class_3917<class_1707> field_17327 = new class_3917<>((syncId, inventory) -> new class_1707(syncId, inventory, new class_1277(54), 6));
    public static final class_3917<class_1714> field_17333 = new class_3917<>((syncId, inventory) -> new class_1714(syncId, inventory, new class_1277(9), new class_1277(1)));
    public static final class_3917<class_1708> field_17332 = new class_3917<>((syncId, inventory) -> new class_1708(syncId, inventory, new class_1277(5)));

    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory) { this.factory = factory; }

    public T method_17390(int syncId, class_1661 playerInventory) { return factory.create(syncId, playerInventory); }
}
