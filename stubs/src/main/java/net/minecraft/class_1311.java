// Stand-in for Minecraft 1.21.1's entity.SpawnGroup: the monster and misc groups the entity types here use.
package net.minecraft;

public enum class_1311 {
    field_6302, field_17715
}
