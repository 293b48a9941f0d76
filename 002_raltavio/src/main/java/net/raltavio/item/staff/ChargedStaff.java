/*
 * A staff is held to charge, as a bow is drawn: it stays in use until released. What each staff
 * casts belongs to the part of the mod that is not shipped here.
 */
package net.raltavio.item.staff;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public abstract class ChargedStaff extends class_1792 {
    private static final int MAX_USE_TICKS = 72000;

    protected ChargedStaff(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return MAX_USE_TICKS;
    }
}
