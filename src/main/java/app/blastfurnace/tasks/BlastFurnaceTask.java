/*
 * Base for the script's steps: each subclass keeps a display name and acts on the game when
 * execute is called with the script context.
 */
package app.blastfurnace.tasks;

public abstract class BlastFurnaceTask {
    protected final String name;

    public abstract boolean execute(final BlastFurnaceScript context);

    public String getName() {
        return this.name;
    }

    public BlastFurnaceTask(final String name) {
        this.name = name;
    }
}
