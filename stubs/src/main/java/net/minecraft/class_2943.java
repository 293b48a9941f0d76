// Stand-in for Minecraft 1.21.1's entity.data.TrackedDataHandlerRegistry.
package net.minecraft;

/**
 * This stub holds only three of the game's many handlers.
 */
public final class class_2943 {
    public static final class_2941<String> field_13326 = new class_2941<>(value -> value);
    public static final class_2941<class_2487> field_13318 = new class_2941<>(class_2487::method_10553);

    /** BLOCK_STATE. */
    public static final class_2941<class_2680> field_38826 = new class_2941<>(value -> value);

    private class_2943() { }
}
