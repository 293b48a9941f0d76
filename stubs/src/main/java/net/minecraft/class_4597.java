// Stand-in for Minecraft 1.21.1's client.render.VertexConsumerProvider: here it records what was
// drawn into it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4597 {
    /** What renderers drew, one line each. */
    public final List<String> drawn = new ArrayList<>();
}
