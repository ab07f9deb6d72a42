package app.blastfurnace.tasks;

public abstract class BlastFurnaceTask {
    protected final String name;

    public abstract boolean execute(final BlastFurnaceScript p0);

    public String getName() {
        return this.name;
    }

    public BlastFurnaceTask(final String name) {
        this.name = name;
    }
}
