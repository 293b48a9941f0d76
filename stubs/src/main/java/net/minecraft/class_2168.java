// Stand-in for Minecraft 1.21.1's server.command.ServerCommandSource: who runs a command.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2168 implements class_2172 {
    private final class_3222 player;
    private final int permissionLevel;
    /** What the command answered, in order. */
    public final java.util.List<class_2561> feedback = new java.util.ArrayList<>();

    public class_2168(class_3222 player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    @Override public boolean method_9259(int level) { return permissionLevel >= level; }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /**
     * Only recorded in feedback; nothing is sent to a player or to the log.
     */
    public void method_9213(class_2561 message) { feedback.add(message); }
}
