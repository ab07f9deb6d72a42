package app.blastfurnace.tasks;

import net.unethicalite.api.items.Equipment;

public class EquipmentCounter {

    public boolean hasIceGloves() {
        return hasEquipped(1580, 27031);
    }

    public boolean hasGoldsmithEffect() {
        return hasEquipped(776, 9795,
                9796, 13280);
    }

    /**
     * True when an item of any listed id is equipped; an empty list gives false.
     */
    public boolean hasEquipped(int... ids) {
        int total = 0;
        for (int id : ids) {
            total += Equipment.getCount(id);
        }
        return isPositive(total);
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }
}
