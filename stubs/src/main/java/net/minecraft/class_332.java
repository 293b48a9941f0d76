// Stand-in for Minecraft 1.21.1's client.gui.DrawContext: records the text and textures it is
// asked to draw, so a run can print what a screen shows.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final class_4587 matrices = new class_4587();
    /** What was drawn, one entry each: texts as they read, textures by id. */
    public final List<String> drawn = new ArrayList<>();

    public class_4587 method_51448() { return matrices; }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) { drawn.add(text.getString()); }
    public void method_35719(class_327 renderer, class_5481 text, int centerX, int y, int color) { drawn.add(text.string()); }

    public int method_25303(class_327 renderer, String text, int x, int y, int color) {
        drawn.add(text);
        return x + renderer.method_1727(text);
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add("texture " + texture);
    }

    public void method_51438(class_327 renderer, class_2561 text, int x, int y) { drawn.add("tooltip " + text.getString()); }
}
