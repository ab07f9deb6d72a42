package app.blastfurnace.tasks;

import java.util.Arrays;

/**
 * The ores and bars a strategy handles, each with its item id and its weight in kg.
 */
public enum ItemIds {
    COAL(453, 2.267),
    GOLD_ORE(444, 2.267),
    GOLD_BAR(2357, 1.814),
    IRON_ORE(440, 2.267),
    STEEL_BAR(2353, 1.814),
    MITHRIL_ORE(447, 1.814),
    MITHRIL_BAR(2359, 1.66),
    ADAMANTITE_ORE(449, 2.267),
    ADAMANTITE_BAR(2361, 2.041),
    RUNITE_ORE(451, 2.267),
    RUNITE_BAR(2363, 1.814);

    private final int id;
    private final double price;

    ItemIds(int id, double price) {
        this.id = id;
        this.price = price;
    }

    public int getId() {
        return this.id;
    }

    public double getPrice() {
        return this.price;
    }

    public static int[] getIds() {
        return Arrays.stream(values()).mapToInt(ItemIds::getId).toArray();
    }
}
