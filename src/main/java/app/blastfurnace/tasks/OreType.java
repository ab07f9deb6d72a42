package app.blastfurnace.tasks;

/**
 * The ores that need coal, each with the coal it takes per ore.
 */
public enum OreType {
    IRON(1),
    MITHRIL(2),
    ADAMANTITE(3),
    RUNITE(4);

    private final int amount;

    OreType(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return this.amount;
    }

    /**
     * The amount of the type whose name the given name holds, in either case; 0 when it holds none.
     */
    public static int fromOreName(String name) {
        for (OreType type : values()) {
            if (name.toUpperCase().contains(type.name())) {
                return type.getAmount();
            }
        }
        return 0;
    }
}
