/*
 * Staff item adding nothing of its own; all behaviour comes from ChargedStaff.
 */
package net.raltavio.item.staff;

import net.minecraft.class_1792;

public class IceSpikeStaff extends ChargedStaff {
    public IceSpikeStaff(class_1792.class_1793 settings) {
        super(settings);
    }
}
