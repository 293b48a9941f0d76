/*
 * Base of the spell caster trap block entities: one inventory slot for a prilevex soul gem, the
 * broken crystal flag, and the gem menu (sent the trap's position, as DraugrScreenHandlers
 * expects). The gem's tier and whether it is empty are mirrored in the block state's GEM_TYPE and
 * GEM_DEPLETED, which decide whether the crystal shows.
 */
package net.raltavio.block.entity.custom.base;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.prilevex.item.ModItems;
import net.prilevex.item.SoulGemItem;
import net.raltavio.block.block.custom.base.AbstractSpellCasterTrapBlock;
import net.raltavio.screen.SpellCasterTrapScreenHandler;
import net.raltavio.sound.ModSounds;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

/**
 * Serves as a one-slot inventory for the gem and as the menu factory; the trap's position is the
 * extra data sent when the menu opens.
 */
public abstract class AbstractSpellCasterTrapBlockEntity extends class_2586 implements class_1263, ExtendedScreenHandlerFactory<class_2338> {
    private static final String GEM_NBT = "Gem";
    private static final String GEM_SOULS_NBT = "GemSouls";
    private static final String BROKEN_NBT = "Broken";

    /**
     * The single slot. Every slot index reads and writes this stack, and it starts empty.
     */
    private class_1799 gem = class_1799.field_8037;
    /**
     * Saved in NBT under Broken and set by breakCrystal.
     */
    private boolean broken;

    protected AbstractSpellCasterTrapBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    /** What the trap does when a player uses it and it has no gem menu. */
    public abstract void onUseServer(class_1657 player);

    /** A player's own trap holds a gem; a dungeon trap does not. */
    public boolean hasTrapInventory() {
        // Read from the current block state, so it follows which of the two trap blocks this is.
        return method_11010().method_11654(AbstractSpellCasterTrapBlock.PLAYER_OWNED);
    }

    /** Only a dungeon trap's crystal can be shot. */
    public boolean canCrystalBeBrokenByProjectile() {
        return !hasTrapInventory();
    }

    public boolean isBroken() {
        return broken;
    }

    public void breakCrystal() {
        broken = true;
        if (field_11863 != null) {
            // Clearing ACTIVE in the block state is what makes the crystal stop showing; the sound
            // is played with no player excluded.
            field_11863.method_8501(field_11867, field_11863.method_8320(field_11867).method_11657(AbstractSpellCasterTrapBlock.ACTIVE, false));
            field_11863.method_8396(null, field_11867, ModSounds.FROST_SPIKE_BREAK, class_3419.field_15245, 1.0F, 1.0F);
        }
        // The block entity is marked dirty even without a world, so the broken flag gets saved.
        method_5431();
    }

    public void playGemSocketSound(boolean inserted) {
        // Played only on the server, with a higher pitch for inserting than for removing.
        if (field_11863 != null && !field_11863.field_9236) {
            field_11863.method_8396(null, field_11867, ModSounds.RUIN_PUZZLE_CLAW, class_3419.field_15245, 0.8F, inserted ? 1.2F : 0.8F);
        }
    }

    /** The gem's tier: lesser 1, common 2, greater 3, sublime 4; 0 with no gem. */
    protected static int gemType(class_1799 stack) {
        class_1792 item = stack.method_7909();
        // Tiers are matched by item identity against the prilevex gem items; any other item, the
        // empty stack included, gives 0.
        if (item == ModItems.LESSER_SOUL_GEM) return 1;
        if (item == ModItems.COMMON_SOUL_GEM) return 2;
        if (item == ModItems.GREATER_SOUL_GEM) return 3;
        if (item == ModItems.SUBLIME_SOUL_GEM) return 4;
        return 0;
    }

    /** Mirrors the gem into the block state. */
    protected void updateGemState() {
        // The block state is changed only on the server, and only while the block at this position
        // is still a trap.
        if (field_11863 == null || field_11863.field_9236) return;
        class_2680 state = field_11863.method_8320(field_11867);
        if (!(state.method_26204() instanceof AbstractSpellCasterTrapBlock)) return;
        // The gem counts as depleted when there is no soul gem or it holds zero souls. For
        // example, a common gem holding 0 souls gives GEM_TYPE 2 and GEM_DEPLETED true, so a
        // player's trap shows no crystal.
        boolean depleted = !(gem.method_7909() instanceof SoulGemItem soulGem) || soulGem.getStoredSouls(gem) <= 0;
        class_2680 updated = state.method_11657(AbstractSpellCasterTrapBlock.GEM_TYPE, gemType(gem)).method_11657(AbstractSpellCasterTrapBlock.GEM_DEPLETED, depleted);
        // method_11657 returns the same state object when the values are already set, so the world
        // is updated only when the mirrored values actually change.
        if (updated != state) field_11863.method_8501(field_11867, updated);
    }

    @Override public int method_5439() { return 1; }
    @Override public boolean method_5442() { return gem.method_7960(); }
    /**
     * The slot index is ignored, since the inventory has one slot.
     */
    @Override public class_1799 method_5438(int slot) { return gem; }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // method_7971 splits off up to amount items and shrinks gem. Example: one gem and amount 1
        // leave taken holding it and gem empty, so the slot is set to the empty stack, which also
        // sets GEM_TYPE to 0. If nothing is taken, nothing changes.
        class_1799 taken = gem.method_7971(amount);
        if (!taken.method_7960()) method_5447(slot, gem.method_7960() ? class_1799.field_8037 : gem);
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // Unlike the split above, this returns the whole stack and empties the slot. It still goes
        // through method_5447, so the block state follows.
        class_1799 taken = gem;
        method_5447(slot, class_1799.field_8037);
        return taken;
    }

    @Override public void method_5448() { method_5447(0, class_1799.field_8037); }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Every change of the slot comes through here, which keeps the saved data and the block
        // state mirror in step with the gem.
        gem = stack;
        method_5431();
        updateGemState();
    }

    /**
     * One item per slot, so the trap holds a single gem.
     */
    @Override public int method_5444() { return 1; }
    /**
     * Only soul gems may be put in, whatever the slot.
     */
    @Override public boolean method_5437(int slot, class_1799 stack) { return stack.method_7909() instanceof SoulGemItem; }

    @Override
    public boolean method_5443(class_1657 player) {
        // Usable while this object is still the block entity at its position and the player is
        // within 8 blocks of the centre (squared, 64).
        return field_11863 != null && field_11863.method_8321(field_11867) == this
                && player.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5) <= 64.0;
    }

    @Override public class_2338 getScreenOpeningData(class_3222 player) { return field_11867; }
    @Override public class_2561 method_5476() { return class_2561.method_43471("container.raltavio.spellcaster_trap"); }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new SpellCasterTrapScreenHandler(syncId, playerInventory, this);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        // A missing Broken key reads as false.
        broken = nbt.method_10577(BROKEN_NBT);
        // Only the gem's item id and its soul count are saved. The gem is rebuilt as a new
        // one-item stack of that item, and the saved souls are then added to it; no other stack
        // data is kept.
        class_2960 id = class_2960.method_12829(nbt.method_10558(GEM_NBT));
        gem = id == null ? class_1799.field_8037 : new class_1799(class_7923.field_41178.method_10223(id));
        if (gem.method_7909() instanceof SoulGemItem soulGem) {
            soulGem.addSouls(gem, nbt.method_10550(GEM_SOULS_NBT));
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        // An empty slot writes neither Gem nor GemSouls.
        super.method_11007(nbt, registries);
        nbt.method_10556(BROKEN_NBT, broken);
        if (!gem.method_7960()) {
            nbt.method_10582(GEM_NBT, class_7923.field_41178.method_10221(gem.method_7909()).toString());
            if (gem.method_7909() instanceof SoulGemItem soulGem) {
                nbt.method_10569(GEM_SOULS_NBT, soulGem.getStoredSouls(gem));
            }
        }
    }
}
