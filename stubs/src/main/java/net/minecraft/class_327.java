// Stand-in for Minecraft 1.21.1's client.font.TextRenderer: a fixed 6-pixel advance per character.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public final int field_2000 = 9;

    /**
     * Every character counts six pixels here, unlike TextRenderer, which adds up each glyph's own
     * advance.
     */
    public int method_1727(String text) { return text.length() * 6; }

    public String method_27523(String text, int width) {
        int chars = Math.max(0, width / 6);
        return text.length() <= chars ? text : text.substring(0, chars);
    }

    public List<class_5481> method_1728(class_5348 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.getString().split(" ")) {
            if (line.length() > 0 && method_1727(line + " " + word) > width) {
                String done = line.toString();
                lines.add(() -> done);
                line.setLength(0);
            }
            if (line.length() > 0) line.append(' ');
            line.append(word);
        }
        String last = line.toString();
        lines.add(() -> last);
        return lines;
    }
}
