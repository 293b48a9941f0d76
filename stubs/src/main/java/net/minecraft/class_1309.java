// Stand-in for Minecraft 1.21.1's entity.LivingEntity: health, attributes, status effects, held
// and used items, damage and death.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new LinkedHashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private float health;
    private class_1799 activeItem = class_1799.field_8037;
    private int itemUseTimeLeft;
    private boolean dead;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.health = method_6063();
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.computeIfAbsent(attribute, class_1324::new);
    }

    public double method_26825(class_6880<class_1320> attribute) { return method_5996(attribute).method_6194(); }

    /** Saves the attributes with their modifiers. */
    @Override
    protected void method_5652(class_2487 nbt) {
        class_2499 saved = new class_2499();
        attributes.values().forEach(instance -> saved.add(instance.toNbt()));
        nbt.method_10566("attributes", saved);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        for (class_2520 element : nbt.method_10554("attributes", 10)) {
            class_2487 saved = (class_2487) element;
            class_7923.field_41190.method_55841(class_2960.method_60654(saved.method_10558("id"))).ifPresent(attribute -> method_5996(attribute).readNbt(saved));
        }
    }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0.0F, Math.min(health, method_6063())); }
    public float method_6063() { return (float) method_26825(class_5134.field_23716); }
    public boolean method_29504() { return dead; }

    public abstract class_1799 method_6047();

    /** The stack in a hand; the stand-in's entities hold items in the main hand alone. */
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : class_1799.field_8037; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || dead || amount <= 0.0F) return false;
        method_6033(health - amount);
        if (health <= 0.0F) method_6078(source);
        return true;
    }

    /** Death as the game runs it on the server: AFTER_DEATH, then the body is removed. */
    public void method_6078(class_1282 source) {
        dead = true;
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        if (!(this instanceof class_1657)) method_31472();
    }

    @Override public float method_49476() { return 0.6F; }

    protected float method_18802(float slipperiness) {
        return (float) method_26825(class_5134.field_23719) * (0.21600002F / (slipperiness * slipperiness * slipperiness));
    }

    /** The speed this entity walks at on ordinary ground. */
    public float method_6029() { return method_18802(0.6F); }

    public boolean method_6092(class_1293 effect) { return method_37222(effect, null); }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        class_1291 type = effect.method_5579().comp_349();
        if (type.method_5561()) {
            type.method_5564(source, source, this, effect.method_5578(), 1.0);
            return true;
        }
        method_6016(effect.method_5579());
        effects.put(effect.method_5579(), effect);
        type.modifiers.forEach((attribute, modifier) -> method_5996(attribute).method_26837(
                new class_1322(modifier.comp_2447(), modifier.comp_2449() * (effect.method_5578() + 1), modifier.comp_2450())));
        return true;
    }

    public boolean method_6016(class_6880<class_1291> type) {
        class_1293 removed = effects.remove(type);
        if (removed == null) return false;
        type.comp_349().modifiers.forEach((attribute, modifier) -> method_5996(attribute).method_6200(modifier.comp_2447()));
        method_6033(health);
        return true;
    }

    public class_1293 method_6112(class_6880<class_1291> type) { return effects.get(type); }

    public class_1799 method_6030() { return activeItem; }
    public boolean method_6115() { return !activeItem.method_7960(); }
    public int method_6014() { return itemUseTimeLeft; }
    public int method_6048() { return method_6115() ? activeItem.method_7935(this) - itemUseTimeLeft : 0; }

    /** The client copy of an entity shows the item it is using, as the server tracks it. */
    public void copyUseFrom(class_1309 other) {
        activeItem = other.activeItem.method_7972();
        itemUseTimeLeft = other.itemUseTimeLeft;
    }

    public void method_6019(class_1268 hand) {
        activeItem = method_6047();
        itemUseTimeLeft = activeItem.method_7935(this);
    }

    /** Stops using the item: it is told how long it was used, then it is put away. */
    public void method_6075() {
        if (!activeItem.method_7960()) activeItem.method_7909().method_7840(activeItem, method_37908(), this, itemUseTimeLeft);
        activeItem = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    /** One tick: effects run down, an item in use counts down and is finished at zero. */
    @Override
    public void method_5773() {
        effects.values().removeIf(effect -> {
            boolean running = effect.tick();
            if (!running) effect.method_5579().comp_349().modifiers.forEach((attribute, modifier) -> method_5996(attribute).method_6200(modifier.comp_2447()));
            return !running;
        });
        if (method_6115() && --itemUseTimeLeft <= 0) {
            class_1799 used = activeItem;
            activeItem = class_1799.field_8037;
            used.method_7909().method_7861(used, method_37908(), this);
        }
    }
}
