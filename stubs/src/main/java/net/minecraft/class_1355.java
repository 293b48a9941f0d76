// Stand-in for Minecraft 1.21.1's entity.ai.goal.GoalSelector: a mob's goals by priority.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1355 {
    private final List<Object> goals = new ArrayList<>();

    public void method_6277(int priority, Object goal) { goals.add(goal); }
}
