package app.blastfurnace.tasks;

import net.unethicalite.api.items.Equipment;

public class EquipmentCounter {

    public boolean countFirstGroup() {
        return countEquipped(1580, 27031);
    }

    public boolean countSecondGroup() {
        return countEquipped(776, 9795,
                9796, 13280);
    }

    /**
     * True when an item of any listed id is equipped; an empty list gives false.
     */
    public boolean countEquipped(int... ids) {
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
