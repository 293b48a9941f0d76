// Stand-in for Minecraft 1.21.1's util.Formatting: the text colours the mods use.
package net.minecraft;

public enum class_124 {
    field_1063("dark_gray", 0x555555), field_1064("dark_purple", 0xAA00AA), field_1076("light_purple", 0xFF55FF),
    field_1077("dark_green", 0x00AA00), field_1078("blue", 0x5555FF), field_1080("gray", 0xAAAAAA);

    final String name;
    final int color;

    class_124(String name, int color) { this.name = name; this.color = color; }

    /**
     * Exact match over these six only; the game ignores case and knows every code.
     */
    static class_124 byName(String name) {
        for (class_124 formatting : values()) if (formatting.name.equals(name)) return formatting;
        return null;
    }
}
