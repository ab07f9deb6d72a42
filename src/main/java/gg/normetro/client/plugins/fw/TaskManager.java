package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps the tasks by their TaskDesc priority, highest first.
 */
public class TaskManager {

    private final List<Task> tasks = new ArrayList<>();

    public void add(Task task) {
        tasks.add(task);
        // A stable sort, so tasks of one priority keep the order they were added in.
        tasks.sort(Comparator.comparingInt(TaskManager::getPriority).reversed());
    }

    public void clear() {
        tasks.clear();
    }

    /**
     * Runs the tasks in turn until one acts.
     */
    public void run() {
        for (Task task : tasks) {
            if (task.run()) {
                return;
            }
        }
    }

    private static int getPriority(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class).priority();
    }
}
