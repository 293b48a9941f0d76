/*
 * Runs server-side chest lockpicking: it registers the network payloads, receivers, event hooks
 * and a command, and keeps per-player sessions in a static map. Using a locked chest opens a
 * session with a random secret angle and tells the client to show its screen. Each attempt packet
 * is scored against that angle, either wearing down the pick or starting a success countdown. The
 * end-of-tick handler finishes that countdown by adding bonus loot, unlocking both halves and
 * opening the chest. Chunk loads queue structure loot chests, and the same tick handler drains
 * them in batches, rolling a seeded lock chance from the configured rules.
 */
package net.prilevex.lockpicking;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.prilevex.PrileVex;
import net.prilevex.item.ModItems;
import net.minecraft.class_1258;
import net.minecraft.class_1263;
import net.minecraft.class_1269;
import net.minecraft.class_173;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2621;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7924;
import net.minecraft.class_8567;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class LockpickingManager {
    /**
     * Squared distance, so 64 means 8 blocks from the block centre; attempts and inspections from
     * farther away are silently ignored.
     */
    private static final double MAX_USE_DISTANCE_SQUARED = 64.0;
    /**
     * Number of ticks between a successful force and the actual unlock; while this countdown runs,
     * the session ignores further attempts and close requests.
     */
    private static final int SUCCESS_DELAY_TICKS = 24;

    /**
     * Keyed by player UUID, so a player holds at most one session and opening another chest
     * replaces it; entries are removed on disconnect, close, success countdown end, or when the
     * last lockpick breaks.
     */
    private static final Map<UUID, Session> SESSIONS = new HashMap<>();
    /**
     * FIFO of chests found at chunk load, drained by the tick handler at most 64 per tick; entries
     * are only ever consumed, never requeued.
     */
    private static final Deque<PendingStructureChest> PENDING_STRUCTURE_CHESTS = new ArrayDeque<>();
    /**
     * Stays null until register or reloadConfig runs; isEnabled treats null as enabled.
     */
    private static LockpickingConfig config;

    private LockpickingManager() {
    }

    /**
     * Only swaps the config object; open sessions keep the difficulty they were created with.
     */
    public static void reloadConfig() {
        config = LockpickingConfig.load();
    }

    /**
     * Loads the config and registers every payload type before the receivers that refer to their
     * IDs, then hooks disconnect, chunk load, server tick, block use and command registration.
     */
    public static void register() {
        config = LockpickingConfig.load();
        PayloadTypeRegistry.playC2S().register(AttemptPayload.ID, AttemptPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ClosePayload.ID, ClosePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(InspectPayload.ID, InspectPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OpenScreenPayload.ID, OpenScreenPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(StatePayload.ID, StatePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(LockStatePayload.ID, LockStatePayload.CODEC);

        // Networking callbacks are not on the server thread, so each handler is deferred through
        // execute; this keeps SESSIONS and world access on a single thread.
        ServerPlayNetworking.registerGlobalReceiver(AttemptPayload.ID, (payload, context) ->
                context.server().execute(() -> handleAttempt(context.player(), payload)));
        ServerPlayNetworking.registerGlobalReceiver(ClosePayload.ID, (payload, context) ->
                context.server().execute(() -> closeSession(context.player(), payload.pos())));
        ServerPlayNetworking.registerGlobalReceiver(InspectPayload.ID, (payload, context) ->
                context.server().execute(() -> inspectChest(context.player(), payload.pos())));
        // Drops the session of the disconnecting handler's player so the map does not keep entries
        // for offline players.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> SESSIONS.remove(handler.field_14140.method_5667()));
        ServerChunkEvents.CHUNK_LOAD.register(LockpickingManager::initializeStructureChests);

        // When the feature is switched off, all sessions and queued chests are discarded on the
        // next tick rather than left waiting.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (!isEnabled()) {
                SESSIONS.clear();
                PENDING_STRUCTURE_CHESTS.clear();
                return;
            }

            processPendingStructureChests();

            Iterator<Map.Entry<UUID, Session>> iterator = SESSIONS.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<UUID, Session> entry = iterator.next();
                Session session = entry.getValue();
                // Trace: successTicks 0 skips; at 24 it is decremented to 23 and skipped; only
                // when a decrement reaches 0 does the body run, so the unlock lands on the 24th
                // tick after success.
                if (session.successTicks <= 0 || --session.successTicks > 0) {
                    continue;
                }

                class_3222 player = server.method_3760().method_14602(entry.getKey());
                // The session is removed before the checks, so an offline player or a vanished
                // chest ends the countdown without unlocking anything.
                iterator.remove();
                if (player != null && getLockableChest(player.method_37908(), session.pos) != null) {
                    // Loot is added before unlocking and before opening, so the screen opened
                    // below already shows the bonus items.
                    generateBonusLoot(player, session.pos, session.difficulty);
                    unlockConnectedChest(player.method_37908(), session.pos, player.method_5667());
                    // Rotation 90 is the fully turned position; the client gets the final state
                    // and the remaining lockpick count before the chest screen opens.
                    ServerPlayNetworking.send(player, new StatePayload(90.0F, session.damage, Result.UNLOCKED.id,
                            lockpickCount(player), false));
                    openChestFor(player, session.pos);
                }
            }
        });

        // Unlocks are per player: a chest this player already picked falls through to normal use,
        // while every other click on a lockable chest is consumed here.
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            if (world.field_9236) {
                return class_1269.field_5811;
            }

            class_2338 pos = hit.method_17777();
            LockableChest chest = getLockableChest(world, pos);
            if (chest == null || chest.mebahel$isUnlockedBy(player.method_5667())) {
                return class_1269.field_5811;
            }

            if (player instanceof class_3222 serverPlayer) {
                // Without a lockpick, or with the chest busy, the click is still consumed so the
                // chest does not open; only an action-bar message is shown.
                if (!hasLockpick(serverPlayer)) {
                    serverPlayer.method_7353(class_2561.method_43471("message.prilevex.need_lockpick"), true);
                    return class_1269.field_5812;
                }
                if (isInUseByAnotherPlayer(serverPlayer, pos)) {
                    serverPlayer.method_7353(class_2561.method_43471("message.prilevex.lock_in_use"), true);
                    return class_1269.field_5812;
                }
                openLockpicking(serverPlayer, pos, chest.mebahel$getLockDifficulty());
                return class_1269.field_5812;
            }
            return class_1269.field_5814;
        });

        // Registers the lockchests command; the requirement checks isEnabled and permission level
        // 2 each time it is evaluated, so disabling the feature also hides the command.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(class_2170.method_9247("lockchests")
                .requires(source -> isEnabled() && source.method_9259(2))
                .then(class_2170.method_9244("difficulty", StringArgumentType.word())
                        .suggests((context, builder) -> {
                            // NONE is left out of the suggestions because lockNearbyChests rejects
                            // it as invalid.
                            for (LockDifficulty difficulty : LockDifficulty.values()) {
                                if (difficulty != LockDifficulty.NONE) {
                                    builder.suggest(difficulty.id());
                                }
                            }
                            return builder.buildFuture();
                        })
                        .executes(context -> lockNearbyChests(context.getSource().method_9207(),
                                StringArgumentType.getString(context, "difficulty"))))));
    }

    /**
     * Returns false whenever the feature is disabled, because getLockableChest then yields null.
     */
    public static boolean isLockedFor(class_1937 world, class_2338 pos, class_3222 player) {
        LockableChest chest = getLockableChest(world, pos);
        return chest != null && !chest.mebahel$isUnlockedBy(player.method_5667());
    }

    public static boolean isEnabled() {
        return config == null || config.enabled();
    }

    /**
     * Queues only chests whose loot-table getter is non-null and whose lock has not been
     * initialized; the structure lookup and roll are deferred to the tick handler. The stored
     * position is an immutable copy.
     */
    private static void initializeStructureChests(class_3218 world, class_2818 chunk) {
        if (!isEnabled()) {
            return;
        }

        for (class_2586 blockEntity : chunk.method_12214().values()) {
            if (!(blockEntity instanceof class_2621 lootable)
                    || lootable.method_54869() == null
                    || !(blockEntity instanceof LockableChest chest)
                    || chest.mebahel$isLockInitialized()) {
                continue;
            }

            PENDING_STRUCTURE_CHESTS.addLast(new PendingStructureChest(world, blockEntity.method_11016().method_10062()));
        }
    }

    private static void processPendingStructureChests() {
        if (!isEnabled()) {
            return;
        }

        // The batch size is fixed before the loop, so at most 64 entries are handled per tick and
        // the rest wait for later ticks.
        for (int remaining = Math.min(PENDING_STRUCTURE_CHESTS.size(), 64); remaining-- > 0;) {
            PendingStructureChest pending = PENDING_STRUCTURE_CHESTS.removeFirst();
            class_3218 world = pending.world;
            class_2338 chestPos = pending.pos;
            // Shifting by 4 turns block coordinates into chunk coordinates, for example x = -1
            // gives chunk -1; entries whose chunk has since unloaded are dropped, not requeued.
            if (!world.method_14178().method_12123(chestPos.method_10263() >> 4, chestPos.method_10260() >> 4)) {
                continue;
            }

            LockableChest chest = getLockableChest(world, chestPos);
            // Checked again because the chest may have changed since it was queued; a chest queued
            // twice, such as after a chunk reload, is skipped once the first entry has initialized
            // it.
            if (!(chest instanceof class_2621 lootable)
                    || lootable.method_54869() == null
                    || chest.mebahel$isLockInitialized()) {
                continue;
            }

            try {
                LockpickingConfig.StructureLockRule rule = structureRuleAt(world, chestPos);
                // With no matching rule the chest is not marked, so it can be queued again on a
                // later chunk load.
                if (rule == null) {
                    continue;
                }

                // Both halves are marked before the roll, so a failed roll leaves them permanently
                // unlocked, and the other half's own queue entry is skipped.
                chest.mebahel$markLockInitialized();
                class_2338 otherPos = connectedChestPos(world, chestPos);
                LockableChest other = otherPos == null ? null : getLockableChest(world, otherPos);
                if (other != null) {
                    other.mebahel$markLockInitialized();
                }

                // Both halves of a double chest roll with the same seed, taken from the lower packed position.
                class_2338 rollPos = otherPos != null && otherPos.method_10063() < chestPos.method_10063() ? otherPos : chestPos;
                // The seed mixes the world seed with the packed roll position, so the same world
                // and chest always give the same outcome no matter which half is processed first.
                class_5819 lockRandom = class_5819.method_43049(
                        world.method_8412() ^ (rollPos.method_10063() * -7046029254386353131L));
                // The chance roll falls in [0, 100); with chancePercent 25, a roll of 17.3 locks
                // the chest, and a second draw from the same generator picks the difficulty.
                double chanceRoll = lockRandom.method_43058() * 100.0D;
                if (chanceRoll < rule.chancePercent()) {
                    LockDifficulty difficulty = rule.chooseDifficulty(lockRandom.method_43058());
                    if (difficulty != LockDifficulty.NONE) {
                        setConnectedDifficulty(world, chestPos, difficulty, new HashSet<>());
                    }
                }
            } catch (RuntimeException exception) {
                PrileVex.LOGGER.error("[Structure locks] Failed to initialize chest {} ({})",
                        chestPos, world.method_27983().method_29177(), exception);
            }
        }
    }

    /**
     * Walks the configured structure ids in map order and returns the rule of the first structure
     * whose structure start at this position is present. Unparsable ids are warned about on every
     * call, and ids missing from the registry are skipped silently.
     */
    private static LockpickingConfig.StructureLockRule structureRuleAt(class_3218 world, class_2338 pos) {
        class_2378<class_3195> structures = world.method_30349()
                .method_30530(class_7924.field_41246);
        for (Map.Entry<String, LockpickingConfig.StructureLockRule> entry : config.structureLocks().entrySet()) {
            class_2960 id = class_2960.method_12829(entry.getKey());
            if (id == null) {
                PrileVex.LOGGER.warn("[Structure locks] Ignoring invalid configured structure id: {}", entry.getKey());
                continue;
            }
            class_3195 structure = structures.method_10223(id);
            if (structure == null) {
                continue;
            }
            if (world.method_27056().method_38854(pos, structure).method_16657()) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Command handler: scans a 7x7x7 cube around the player but keeps only positions within
     * squared distance 9, i.e. a 3-block sphere. It returns the number of chests locked as the
     * command result.
     */
    private static int lockNearbyChests(class_3222 player, String difficultyId) {
        if (!isEnabled()) {
            return 0;
        }

        LockDifficulty difficulty = LockDifficulty.byId(difficultyId);
        if (difficulty == LockDifficulty.NONE) {
            player.method_7353(class_2561.method_43469("command.prilevex.lockchests.invalid", difficultyId), false);
            return 0;
        }

        class_2338 center = player.method_24515();
        int count = 0;
        Set<class_2338> lockedPositions = new HashSet<>();
        // The set stores immutable copies because positions from this iterator may be reused.
        // Since setConnectedDifficulty adds the partner half, a double chest is counted once: the
        // second half fails the set add and is skipped.
        for (class_2338 pos : class_2338.method_25996(center, 3, 3, 3)) {
            if (center.method_10262(pos) > 9.0D || getLockableChest(player.method_37908(), pos) == null
                    || !lockedPositions.add(pos.method_10062())) {
                continue;
            }
            setConnectedDifficulty(player.method_37908(), pos, difficulty, lockedPositions);
            count++;
        }
        player.method_7353(class_2561.method_43469("command.prilevex.lockchests.success", count, difficulty.id()), false);
        return count;
    }

    /**
     * Applies the difficulty to the chest and to its other half if there is one. Only the
     * partner's position is added to lockedPositions; callers that need the first position
     * recorded add it themselves.
     */
    private static void setConnectedDifficulty(class_1937 world, class_2338 pos, LockDifficulty difficulty, Set<class_2338> lockedPositions) {
        LockableChest chest = getLockableChest(world, pos);
        if (chest == null) {
            return;
        }

        chest.mebahel$setLockDifficulty(difficulty);
        class_2338 otherPos = connectedChestPos(world, pos);
        LockableChest other = otherPos == null ? null : getLockableChest(world, otherPos);
        if (other != null) {
            other.mebahel$setLockDifficulty(difficulty);
            lockedPositions.add(otherPos.method_10062());
        }
    }

    private static void openLockpicking(class_3222 player, class_2338 pos, LockDifficulty difficulty) {
        // A float in [0, 1) times 180 minus 90 gives a secret angle in [-90, 90); for example 0.25
        // gives -45.
        float secretAngle = player.method_59922().method_43057() * 180.0F - 90.0F;
        SESSIONS.put(player.method_5667(), new Session(pos.method_10062(), difficulty, secretAngle));
        ServerPlayNetworking.send(player, new OpenScreenPayload(pos, difficulty.id()));
    }

    /**
     * Another player's session only counts if that player is online, is in the same world, and the
     * chest is still locked for them; a match on either half of a double chest counts.
     */
    private static boolean isInUseByAnotherPlayer(class_3222 player, class_2338 pos) {
        class_2338 otherPos = connectedChestPos(player.method_37908(), pos);
        for (Map.Entry<UUID, Session> entry : SESSIONS.entrySet()) {
            if (entry.getKey().equals(player.method_5667())) {
                continue;
            }
            class_3222 sessionPlayer = player.method_5682().method_3760().method_14602(entry.getKey());
            if (sessionPlayer == null || sessionPlayer.method_37908() != player.method_37908()) {
                continue;
            }

            class_2338 sessionPos = entry.getValue().pos;
            LockableChest sessionChest = getLockableChest(player.method_37908(), sessionPos);
            if (sessionChest == null || sessionChest.mebahel$isUnlockedBy(entry.getKey())) {
                continue;
            }
            if (sessionPos.equals(pos) || otherPos != null && sessionPos.equals(otherPos)) {
                return true;
            }
            class_2338 sessionOtherPos = connectedChestPos(player.method_37908(), sessionPos);
            if (sessionOtherPos != null && sessionOtherPos.equals(pos)) {
                return true;
            }
        }
        return false;
    }

    private static void closeSession(class_3222 player, class_2338 pos) {
        Session session = SESSIONS.get(player.method_5667());
        // Close requests during the success countdown are ignored, so the unlock still happens
        // after the screen closes; a close for a different position also leaves the session alone.
        if (session != null && session.pos.equals(pos) && session.successTicks <= 0) {
            SESSIONS.remove(player.method_5667());
        }
    }

    private static void inspectChest(class_3222 player, class_2338 pos) {
        // The distance check runs before the enabled check; positions that are not lockable chests
        // get no reply at all.
        if (player.method_5649(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D) > MAX_USE_DISTANCE_SQUARED) {
            return;
        }

        if (!isEnabled()) {
            ServerPlayNetworking.send(player, new LockStatePayload(pos, LockDifficulty.NONE.id()));
            return;
        }

        LockableChest chest = getLockableChest(player.method_37908(), pos);
        if (chest != null) {
            ServerPlayNetworking.send(player, new LockStatePayload(pos, chest.mebahel$getLockDifficulty().id()));
        }
    }

    private static void handleAttempt(class_3222 player, AttemptPayload payload) {
        if (!isEnabled()) {
            return;
        }

        Session session = SESSIONS.get(player.method_5667());
        // An attempt needs a session for exactly this position and the player within range;
        // otherwise it is dropped without a reply.
        if (session == null || !session.pos.equals(payload.pos) || player.method_5649(
                payload.pos.method_10263() + 0.5D, payload.pos.method_10264() + 0.5D, payload.pos.method_10260() + 0.5D) > MAX_USE_DISTANCE_SQUARED) {
            return;
        }

        if (session.successTicks > 0) {
            return;
        }

        long currentTick = player.method_37908().method_8510();
        // Accepts at most one attempt per game tick per session; extra packets in the same tick
        // get no reply.
        if (session.lastAttemptTick == currentTick) {
            return;
        }
        session.lastAttemptTick = currentTick;

        LockableChest chest = getLockableChest(player.method_37908(), session.pos);
        // If the chest is gone, already unlocked, or the player has no lockpick left, the session
        // ends and the client is told CLOSED.
        if (chest == null || chest.mebahel$isUnlockedBy(player.method_5667()) || !hasLockpick(player)) {
            SESSIONS.remove(player.method_5667());
            ServerPlayNetworking.send(player, new StatePayload(0.0F, session.damage, Result.CLOSED.id,
                    lockpickCount(player), false));
            return;
        }

        // Client values are clamped: angle to [-90, 90] and requested rotation to [0, 90], so
        // distance is at most 180.
        float angle = Math.max(-90.0F, Math.min(90.0F, payload.angle));
        float requestedRotation = Math.max(0.0F, Math.min(90.0F, payload.rotation));
        float distance = Math.abs(angle - session.secretAngle);
        float rotation = 0.0F;
        boolean blocked = false;
        Result result = Result.ACTIVE;

        if (payload.forcing) {
            // Within tolerance the lock turns as far as requested, and reaching 89.5 counts as
            // success and starts the unlock countdown.
            if (distance <= session.difficulty.tolerance()) {
                rotation = requestedRotation;
                if (rotation >= 89.5F) {
                    result = Result.SUCCESS;
                    session.successTicks = SUCCESS_DELAY_TICKS;
                }
            } else {
                // miss is the share of the possible error beyond tolerance. With tolerance 10 and
                // distance 50 it is 40/170 ≈ 0.235, so the maximum rotation is 85 × 0.765 ≈ 65.0,
                // never below 5.
                float miss = (distance - session.difficulty.tolerance())
                        / (180.0F - session.difficulty.tolerance());
                float maximumRotation = Math.max(5.0F, 85.0F * (1.0F - miss));
                rotation = Math.min(requestedRotation, maximumRotation);
                // Pushing within half a degree of the maximum jams the pick. In the example above,
                // distance 50 gives raw damage 0.008 + 0.035 × 0.278 ≈ 0.0177 before the config
                // scales it by difficulty.
                if (requestedRotation >= maximumRotation - 0.5F) {
                    blocked = true;
                    float damage = 0.008F + 0.035F * Math.min(1.0F, distance / 180.0F);
                    session.damage += config.applyDurability(damage, session.difficulty);
                    // At 1.0 accumulated damage one lockpick is used up and damage resets; the
                    // session survives only if another lockpick remains.
                    if (session.damage >= 1.0F) {
                        consumeLockpick(player);
                        session.damage = 0.0F;
                        result = Result.BROKEN;
                        if (!hasLockpick(player)) {
                            SESSIONS.remove(player.method_5667());
                        }
                    }
                }
            }
        } else {
            // Attempts without forcing let the pick recover 0.01 damage each, never below zero,
            // and report rotation 0.
            session.damage = Math.max(0.0F, session.damage - 0.010F);
        }

        ServerPlayNetworking.send(player, new StatePayload(rotation, session.damage, result.id,
                lockpickCount(player), blocked));
    }

    /**
     * Records this player's unlock on both halves, so either half then opens normally for them.
     */
    private static void unlockConnectedChest(class_1937 world, class_2338 pos, UUID playerUuid) {
        unlockAt(world, pos, playerUuid);
        class_2338 otherPos = connectedChestPos(world, pos);
        if (otherPos != null) {
            unlockAt(world, otherPos, playerUuid);
        }
    }

    private static void generateBonusLoot(class_3222 player, class_2338 pos, LockDifficulty difficulty) {
        if (difficulty == LockDifficulty.NONE) {
            return;
        }

        LockableChest chest = getLockableChest(player.method_37908(), pos);
        // Bonus loot is generated once per chest; the flag set below stops later unlocks by other
        // players from adding more.
        if (!(chest instanceof class_2595 chestEntity) || chest.mebahel$isBonusLootGenerated()) {
            return;
        }

        String configuredId = config.bonusLootTable(difficulty);
        class_2960 lootTableId = configuredId == null ? null : class_2960.method_12829(configuredId);
        if (lootTableId == null) {
            PrileVex.LOGGER.warn(
                    "Ignoring invalid bonus loot table for {} lock: {}", difficulty.id(), configuredId);
            return;
        }

        try {
            // Each half's method_54873 is called with the player before the bonus table is rolled
            // into the inventory.
            chestEntity.method_54873(player);
            class_1263 inventory = chestEntity;
            LockableChest other = null;
            class_2338 otherPos = connectedChestPos(player.method_37908(), pos);
            if (otherPos != null) {
                other = getLockableChest(player.method_37908(), otherPos);
                if (other instanceof class_2595 otherEntity) {
                    otherEntity.method_54873(player);
                    // For a double chest the bonus loot is spread across one combined inventory of
                    // both halves.
                    inventory = new class_1258(chestEntity, otherEntity);
                }
            }

            // The table is resolved from the server's registries. Its parameters put the origin at
            // the block centre, the player as this entity, the player's luck and the chest
            // context, and the seed comes from the player's random.
            class_5321<class_52> key = class_5321.method_29179(class_7924.field_50079, lootTableId);
            class_52 bonusTable = player.method_5682().method_58576().method_58295(key);
            class_8567 parameters = new class_8567.class_8568(player.method_51469())
                    .method_51874(class_181.field_24424, class_243.method_24953(pos))
                    .method_51874(class_181.field_1226, player)
                    .method_51871(player.method_7292())
                    .method_51875(class_173.field_1179);
            bonusTable.method_329(inventory, parameters, player.method_59922().method_43055());
            // Both halves are flagged only after the fill succeeds, so a later unlock of the other
            // half cannot roll again.
            chest.mebahel$markBonusLootGenerated();
            if (other != null) {
                other.mebahel$markBonusLootGenerated();
            }
        } catch (RuntimeException exception) {
            PrileVex.LOGGER.error("Failed to generate {} bonus loot for chest {}",
                    difficulty.id(), pos, exception);
        }
    }

    /**
     * Returns null for blocks other than chests and for single chests; otherwise it returns the
     * neighbour in the direction the chest is connected.
     */
    private static class_2338 connectedChestPos(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof class_2281) || state.method_11654(class_2281.field_10770) == class_2745.field_12569) {
            return null;
        }
        return pos.method_10093(class_2281.method_9758(state));
    }

    private static void unlockAt(class_1937 world, class_2338 pos, UUID playerUuid) {
        LockableChest chest = getLockableChest(world, pos);
        if (chest != null) {
            chest.mebahel$unlockFor(playerUuid);
        }
    }

    /**
     * Opens the block's menu through its screen factory; if there is none, it simulates a use on
     * the top face at the block centre.
     */
    private static void openChestFor(class_3222 player, class_2338 pos) {
        class_2680 state = player.method_37908().method_8320(pos);
        class_3908 factory = state.method_26196(player.method_37908(), pos);
        if (factory != null) {
            player.method_17355(factory);
        } else {
            state.method_55781(player.method_37908(), player, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
        }
    }

    /**
     * Single gate for all chest logic: when disabled it returns null, which makes every caller
     * treat the chest as unlockable-free. A block entity must be both the chest type and a
     * LockableChest.
     */
    private static LockableChest getLockableChest(class_1937 world, class_2338 pos) {
        if (!isEnabled()) {
            return null;
        }

        class_2586 blockEntity = world.method_8321(pos);
        return blockEntity instanceof class_2595
                && blockEntity instanceof LockableChest lockable ? lockable : null;
    }

    private static boolean hasLockpick(class_3222 player) {
        return lockpickCount(player) > 0;
    }

    /**
     * Sums stack sizes over every inventory slot; hasLockpick and the counts sent to the client
     * both rely on it.
     */
    private static int lockpickCount(class_3222 player) {
        int count = 0;
        for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
            class_1799 stack = player.method_31548().method_5438(slot);
            if (stack.method_31574(ModItems.LOCKPICK)) {
                count += stack.method_7947();
            }
        }
        return count;
    }

    /**
     * Takes one item from the first lockpick stack in slot order and stops.
     */
    private static void consumeLockpick(class_3222 player) {
        for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
            class_1799 stack = player.method_31548().method_5438(slot);
            if (stack.method_31574(ModItems.LOCKPICK)) {
                stack.method_7934(1);
                return;
            }
        }
    }

    /**
     * Builds identifiers in the prilevex namespace for the payload IDs below.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("prilevex", path);
    }

    /**
     * The numeric ids are what StatePayload carries, so the client must decode the same numbering.
     */
    private enum Result {
        ACTIVE(0), BROKEN(1), SUCCESS(2), CLOSED(3), UNLOCKED(4);

        private final int id;

        Result(int id) {
            this.id = id;
        }
    }

    /**
     * Mutable per-player state read and changed by handleAttempt and the tick handler.
     */
    private static final class Session {
        private final class_2338 pos;
        private final LockDifficulty difficulty;
        private final float secretAngle;
        /**
         * Accumulated pick wear in [0, 1); it resets to 0 when a pick breaks.
         */
        private float damage;
        /**
         * Starts at Long.MIN_VALUE so the first attempt is never mistaken for a repeat within the
         * same tick.
         */
        private long lastAttemptTick = Long.MIN_VALUE;
        /**
         * Zero means no countdown; a positive value counts down to the unlock in the tick handler.
         */
        private int successTicks;

        private Session(class_2338 pos, LockDifficulty difficulty, float secretAngle) {
            this.pos = pos;
            this.difficulty = difficulty;
            this.secretAngle = secretAngle;
        }
    }

    /**
     * Pairs the world with the position because the queue spans all worlds.
     */
    private record PendingStructureChest(class_3218 world, class_2338 pos) {
    }

    /**
     * Sent by the client on each lockpicking input; the codec writes position, angle, rotation and
     * the forcing flag, and reads them back in the same order.
     */
    public record AttemptPayload(class_2338 pos, float angle, float rotation, boolean forcing)
            implements class_8710 {
        public static final class_8710.class_9154<AttemptPayload> ID = new class_8710.class_9154<>(id("lockpick_attempt"));
        public static final class_9139<class_9129, AttemptPayload> CODEC = class_8710.method_56484(
                (payload, buffer) -> {
                    buffer.method_10807(payload.pos);
                    buffer.method_52941(payload.angle);
                    buffer.method_52941(payload.rotation);
                    buffer.method_52964(payload.forcing);
                },
                buffer -> new AttemptPayload(buffer.method_10811(), buffer.readFloat(),
                        buffer.readFloat(), buffer.readBoolean()));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Tells the client to open the lockpicking screen, carrying the difficulty as its string id.
     */
    public record OpenScreenPayload(class_2338 pos, String difficulty) implements class_8710 {
        public static final class_8710.class_9154<OpenScreenPayload> ID =
                new class_8710.class_9154<>(id("open_lockpicking_screen"));
        public static final class_9139<class_9129, OpenScreenPayload> CODEC = class_8710.method_56484(
                (payload, buffer) -> {
                    buffer.method_10807(payload.pos);
                    buffer.method_10814(payload.difficulty);
                },
                buffer -> new OpenScreenPayload(buffer.method_10811(), buffer.method_19772()));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Server reply to every attempt; result and lockpickCount are written and read as
     * variable-length ints, so field order must match on both sides.
     */
    public record StatePayload(float rotation, float damage, int result, int lockpickCount,
            boolean blocked) implements class_8710 {
        public static final class_8710.class_9154<StatePayload> ID =
                new class_8710.class_9154<>(id("lockpicking_state"));
        public static final class_9139<class_9129, StatePayload> CODEC = class_8710.method_56484(
                (payload, buffer) -> {
                    buffer.method_52941(payload.rotation);
                    buffer.method_52941(payload.damage);
                    buffer.method_10804(payload.result);
                    buffer.method_10804(payload.lockpickCount);
                    buffer.method_52964(payload.blocked);
                },
                buffer -> new StatePayload(buffer.readFloat(), buffer.readFloat(), buffer.method_10816(),
                        buffer.method_10816(), buffer.readBoolean()));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Reply to an inspect request, giving the chest's difficulty id, or NONE's id when the feature
     * is off.
     */
    public record LockStatePayload(class_2338 pos, String difficulty) implements class_8710 {
        public static final class_8710.class_9154<LockStatePayload> ID =
                new class_8710.class_9154<>(id("locked_chest_state"));
        public static final class_9139<class_9129, LockStatePayload> CODEC = class_8710.method_56484(
                (payload, buffer) -> {
                    buffer.method_10807(payload.pos);
                    buffer.method_10814(payload.difficulty);
                },
                buffer -> new LockStatePayload(buffer.method_10811(), buffer.method_19772()));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Sent by the client when its screen closes; handled by closeSession.
     */
    public record ClosePayload(class_2338 pos) implements class_8710 {
        public static final class_8710.class_9154<ClosePayload> ID =
                new class_8710.class_9154<>(id("close_lockpicking_screen"));
        public static final class_9139<class_9129, ClosePayload> CODEC = class_8710.method_56484(
                (payload, buffer) -> buffer.method_10807(payload.pos),
                buffer -> new ClosePayload(buffer.method_10811()));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Client request for a chest's lock difficulty, answered with a LockStatePayload.
     */
    public record InspectPayload(class_2338 pos) implements class_8710 {
        public static final class_8710.class_9154<InspectPayload> ID =
                new class_8710.class_9154<>(id("inspect_locked_chest"));
        public static final class_9139<class_9129, InspectPayload> CODEC = class_8710.method_56484(
                (payload, buffer) -> buffer.method_10807(payload.pos),
                buffer -> new InspectPayload(buffer.method_10811()));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
}
