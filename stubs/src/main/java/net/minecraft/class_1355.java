// Stand-in for Minecraft 1.21.1's entity.ai.goal.GoalSelector: a mob's goals by priority.
package net.minecraft;

public class class_1355 {
}
