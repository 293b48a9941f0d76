/*
 * Adds client-side extras for standing stone blessings. A tooltip listener appends a line to melee
 * weapons when the local player holds the warrior blessing, and to bows, crossbows and tridents
 * when they hold the ranger blessing. A network receiver turns the server's open-screen payload
 * into a StandingStoneScreen for the given stone position, blessing and description.
 */
package net.prilevex.client.standingstone;

import java.util.concurrent.atomic.AtomicBoolean;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.prilevex.standingstone.StandingStoneBlessing;
import net.prilevex.standingstone.StandingStoneBlessingHolder;
import net.prilevex.standingstone.StandingStoneManager;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1835;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5134;

@Environment(EnvType.CLIENT)
public final class StandingStoneClient {
    private StandingStoneClient() {
    }

    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            class_310 client = class_310.method_1551();
            // The blessing is compared by id, so a player with no blessing or an unknown id gets
            // no extra line; the two checks are independent and each adds at most one line.
            if (client.field_1724 instanceof StandingStoneBlessingHolder holder
                    && StandingStoneBlessing.WARRIOR.id().equals(holder.mebahel$getStandingStoneBlessing())
                    && hasMeleeDamage(stack)) {
                lines.add(class_2561.method_43471("tooltip.prilevex.standing_stone.warrior_damage")
                        .method_27692(class_124.field_1078));
            }
            if (client.field_1724 instanceof StandingStoneBlessingHolder holder
                    && StandingStoneBlessing.RANGER.id().equals(holder.mebahel$getStandingStoneBlessing())
                    && (stack.method_7909() instanceof class_1753
                    || stack.method_7909() instanceof class_1764
                    || stack.method_7909() instanceof class_1835)) {
                lines.add(class_2561.method_43471("tooltip.prilevex.standing_stone.ranger_damage")
                        .method_27692(class_124.field_1078));
            }
        });

        // An unrecognised blessing id is ignored and no screen opens.
        ClientPlayNetworking.registerGlobalReceiver(StandingStoneManager.OpenScreenPayload.ID, (payload, context) -> {
            StandingStoneBlessing blessing = StandingStoneBlessing.byId(payload.blessingId());
            if (blessing != null) {
                // Opening is deferred to the client thread, because the receiver runs off it and
                // screens must be set there.
                context.client().execute(() -> context.client().method_1507(
                        new StandingStoneScreen(payload.pos(), blessing, payload.description())));
            }
        });
    }

    private static boolean hasMeleeDamage(class_1799 stack) {
        AtomicBoolean found = new AtomicBoolean();
        // Looks only at main-hand attribute modifiers; a stack counts as a melee weapon if any of
        // them targets the attack-damage attribute. The flag is atomic because a lambda can only
        // change a captured holder, not a local boolean.
        stack.method_57354(class_1304.field_6173, (attribute, modifier) -> {
            if (attribute.equals(class_5134.field_23721)) {
                found.set(true);
            }
        });
        return found.get();
    }
}
