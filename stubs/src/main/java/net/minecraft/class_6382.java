// Stand-in for Minecraft 1.21.1's client.gui.screen.narration.NarrationMessageBuilder: collects
// what a narrator would read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_6382 {
    public final List<class_2561> parts = new ArrayList<>();
}
