package gg.normetro.client.plugins.fw;

/**
 * One job the plug-in may do on a game tick.
 */
public abstract class Task {

    /**
     * Returns true when the task acted this tick, so no later task runs.
     */
    public abstract boolean run();
}
