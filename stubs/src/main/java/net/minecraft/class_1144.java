// Stand-in for Minecraft 1.21.1's client.sound.SoundManager: records what plays and what stops.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    /** Every sound started, in order. */
    public final List<class_1113> started = new ArrayList<>();
    /** The sounds playing now. */
    public final List<class_1113> playing = new ArrayList<>();
    private boolean paused;

    public void method_4873(class_1113 sound) {
        started.add(sound);
        playing.add(sound);
    }

    public void method_4870(class_1113 sound) { playing.remove(sound); }
    public boolean method_4877(class_1113 sound) { return playing.contains(sound); }
    public void method_4879() { paused = true; }
    public void method_4880() { paused = false; }
    public boolean paused() { return paused; }

    /** One client tick: moving sounds update; finished ones and non-repeating one-shots end. */
    public void tick() {
        if (paused) return;
        for (class_1113 sound : new ArrayList<>(playing)) {
            if (sound instanceof class_1117 tickable) {
                tickable.method_16896();
                if (tickable.method_4793()) playing.remove(sound);
            } else if (!(sound instanceof class_1102 instance && instance.method_4786())) {
                playing.remove(sound);
            }
        }
    }
}
