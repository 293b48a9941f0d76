/*
 * Turns a chosen blessing into an attribute modifier on a server player and records its id on the
 * player through the holder interface. apply first runs removeAll, which clears every blessing. If
 * the config is enabled, it then adds a modifier only for the two constants that carry an
 * attribute and stores the id. restore reads the stored id back and re-runs apply. removeAll
 * strips the current and legacy modifier ids and clears the id. Amounts and the enabled flag are
 * read from StandingStoneConfig at call time, so a config reload takes effect at the next apply or
 * restore.
 */
package net.prilevex.standingstone;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

public enum StandingStoneBlessing {
    LOVER(
            "lover",
            class_5134.field_23716,
            class_2960.method_60655("prilevex", "standing_stone_lover")
    ),
    WARRIOR(
            "warrior",
            class_5134.field_23721,
            class_2960.method_60655("prilevex", "standing_stone_warrior")
    ),
    /**
     * The remaining four constants pass null for both attribute and modifier id, so apply only
     * records their id.
     */
    RANGER("ranger"),
    THIEF("thief"),
    STRIDER("strider"),
    TRAVELER("traveler");

    /**
     * These modifier ids are built from fixed UUID strings. removeAll strips them from the same
     * two attributes, so modifiers saved under them do not stay alongside the current ids.
     */
    private static final class_2960 LEGACY_LOVER_MODIFIER_ID =
            legacyModifierId(UUID.fromString("84723fa1-3657-4f70-a3e8-830c30197ff4"));
    private static final class_2960 LEGACY_WARRIOR_MODIFIER_ID =
            legacyModifierId(UUID.fromString("72ea5bbf-ed5b-4a4a-a5b2-c9ed4e50a58e"));

    private final String id;
    private final class_6880<class_1320> attribute;
    private final class_2960 modifierId;

    StandingStoneBlessing(String id, class_6880<class_1320> attribute, class_2960 modifierId) {
        this.id = id;
        this.attribute = attribute;
        this.modifierId = modifierId;
    }

    StandingStoneBlessing(String id) {
        this(id, null, null);
    }

    public String id() {
        return id;
    }

    public class_2561 title() {
        return class_2561.method_43471("screen.prilevex.standing_stone." + id + ".title");
    }

    public class_2561 description() {
        return class_2561.method_43469(
                "screen.prilevex.standing_stone." + id + ".description",
                StandingStoneConfig.descriptionValue(this));
    }

    public void apply(class_3222 player) {
        // Clearing first means that re-applying a blessing, as restore does, replaces its modifier
        // instead of adding a second one, and that switching blessings drops the old one. When the
        // config is disabled, the player is left with an empty id.
        removeAll(player);
        if (!StandingStoneConfig.enabled()) {
            return;
        }
        class_1324 instance = attribute == null ? null : player.method_5996(attribute);
        if (instance != null && modifierId != null) {
            instance.method_26837(new class_1322(
                    modifierId,
                    attributeAmount(),
                    class_1322.class_1323.field_6328));
        }
        ((StandingStoneBlessingHolder) player).mebahel$setStandingStoneBlessing(id);
    }

    /**
     * Only reached for LOVER and WARRIOR, since the other constants have no attribute. Any
     * constant other than LOVER gets the warrior amount.
     */
    private double attributeAmount() {
        return this == LOVER
                ? StandingStoneConfig.loverMaxHealthBonus()
                : StandingStoneConfig.warriorMeleeDamageBonus();
    }

    public static void restore(class_3222 player) {
        // A disabled config clears the stored id as well, so re-enabling later does not bring the
        // blessing back.
        if (!StandingStoneConfig.enabled()) {
            removeAll(player);
            return;
        }
        String id = ((StandingStoneBlessingHolder) player).mebahel$getStandingStoneBlessing();
        StandingStoneBlessing blessing = byId(id);
        // An unknown id leaves the player untouched and keeps the stored string.
        if (blessing != null) {
            blessing.apply(player);
        }
    }

    public static StandingStoneBlessing byId(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        // "base" in any case maps to LOVER. Other ids are upper-cased with Locale.ROOT so the
        // lookup does not depend on the default locale; for example, "warrior" gives WARRIOR and
        // "foo" gives null.
        if ("base".equalsIgnoreCase(id)) {
            return LOVER;
        }
        try {
            return StandingStoneBlessing.valueOf(id.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    public static void removeAll(class_3222 player) {
        ((StandingStoneBlessingHolder) player).mebahel$setStandingStoneBlessing("");
        for (StandingStoneBlessing blessing : values()) {
            class_1324 instance = blessing.attribute == null
                    ? null
                    : player.method_5996(blessing.attribute);
            if (instance != null && blessing.modifierId != null) {
                instance.method_6200(blessing.modifierId);
            }
        }
        removeLegacyModifier(player, class_5134.field_23716, LEGACY_LOVER_MODIFIER_ID);
        removeLegacyModifier(player, class_5134.field_23721, LEGACY_WARRIOR_MODIFIER_ID);
        // If the method_6032 value exceeds method_6063 once the modifiers are gone, it is set down
        // to method_6063, so removing a bonus never leaves the first above the second.
        if (player.method_6032() > player.method_6063()) {
            player.method_6033(player.method_6063());
        }
    }

    private static class_2960 legacyModifierId(UUID uuid) {
        return class_2960.method_60656(uuid.toString());
    }

    private static void removeLegacyModifier(
            class_3222 player,
            class_6880<class_1320> attribute,
            class_2960 modifierId) {
        class_1324 instance = player.method_5996(attribute);
        if (instance != null) {
            instance.method_6200(modifierId);
        }
    }
}
