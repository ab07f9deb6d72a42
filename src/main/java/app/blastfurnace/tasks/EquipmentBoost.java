package app.blastfurnace.tasks;

/**
 * The graceful pieces that speed run-energy recovery, each with its item id and its boost in
 * percent.
 */
public enum EquipmentBoost {
    HOOD(4, 11850),
    CAPE(4, 11852),
    TOP(4, 11854),
    LEGS(4, 11856),
    BOOTS(4, 11860);

    final int[] items;
    final int boost;

    EquipmentBoost(int boost, int... items) {
        this.boost = boost;
        this.items = items;
    }
}
