// Stand-in for Minecraft 1.21.1's util.math.Box: an axis-aligned box.
package net.minecraft;

/**
 * Corners are kept as given here; Minecraft's Box reorders them so each min is at most its max.
 */
public record class_238(double field_1323, double field_1322, double field_1321, double field_1320, double field_1325, double field_1324) {
    public class_238(class_2338 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
    }

    public class_238 method_1014(double amount) {
        return new class_238(field_1323 - amount, field_1322 - amount, field_1321 - amount, field_1320 + amount, field_1325 + amount, field_1324 + amount);
    }

    public boolean method_1006(class_243 point) {
        return point.field_1352 >= field_1323 && point.field_1352 < field_1320 && point.field_1351 >= field_1322 && point.field_1351 < field_1325 && point.field_1350 >= field_1321 && point.field_1350 < field_1324;
    }
}
