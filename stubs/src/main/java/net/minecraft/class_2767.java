// Stand-in for Minecraft 1.21.1's network.packet.s2c.play.PlaySoundS2CPacket.
package net.minecraft;

public record class_2767(class_6880<class_3414> sound, class_3419 category, double x, double y, double z, float volume, float pitch, long seed) implements class_2596<class_634> {
    @Override
    public void apply(class_634 listener) {
        // The seed is ignored here; the game's client seeds the played sound's random with it.
        listener.client().method_1483().method_4873(new class_1109(sound.comp_349(), category, volume, pitch, x, y, z));
    }
}
