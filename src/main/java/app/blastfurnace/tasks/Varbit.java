package app.blastfurnace.tasks;

/**
 * Each item the furnace holds, with the varbit that holds its amount.
 */
public enum Varbit {
    COAL(453, 949),
    GOLD_BAR(2357, 947),
    STEEL_BAR(2353, 943),
    MITHRIL_BAR(2359, 944),
    ADAMANTITE_BAR(2361, 945),
    RUNITE_BAR(2363, 946);

    private final int itemId;
    private final int varbitId;

    Varbit(int itemId, int varbitId) {
        this.itemId = itemId;
        this.varbitId = varbitId;
    }

    public int getItemId() {
        return this.itemId;
    }

    public int getVarbitId() {
        return this.varbitId;
    }
}
