// Stand-in for Minecraft 1.21.1's text.Text.
package net.minecraft;

public interface class_2561 extends class_5348 {
    static class_5250 method_43473() { return class_5250.literal(""); }
    static class_5250 method_43470(String text) { return class_5250.literal(text); }
    static class_5250 method_43471(String key) { return class_5250.translatable(key, null); }
    static class_5250 method_43469(String key, Object... args) { return class_5250.translatable(key, null, args); }
    static class_5250 method_48321(String key, String fallback) { return class_5250.translatable(key, fallback); }
    static class_5250 method_48322(String key, String fallback, Object... args) { return class_5250.translatable(key, fallback, args); }

    class_5250 method_27661();
}
