/*
 * Staff item with no behaviour of its own; everything comes from ChargedStaff.
 */
package net.raltavio.item.staff;

import net.minecraft.class_1792;

public class FlameAtronachSummoningStaff extends ChargedStaff {
    public FlameAtronachSummoningStaff(class_1792.class_1793 settings) {
        super(settings);
    }
}
