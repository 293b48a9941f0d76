// Stand-in for Minecraft 1.21.1's component.type.FoodComponent.
package net.minecraft;

import java.util.List;
import java.util.Optional;

/**
 * Effects are plain objects here, not the game's typed effect entries.
 */
public record class_4174(int comp_2491, float comp_2492, boolean comp_2493, float comp_2494, Optional<class_1799> comp_2495, List<Object> comp_2496) {
}
