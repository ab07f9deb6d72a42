package app.blastfurnace.tasks;

import javax.inject.Inject;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

/**
 * Holds a count kept within 0..capacity by setCount, and a separate pending value set only by
 * updatePending and recordDeposit.
 */
public class FurnaceOreTracker {

    private int capacity = 27;
    private int count;
    private int pending = 0;

    @Inject
    private InventoryItemCounter counter;

    private static final int slotLimit = 0;

    public void setCount(int count) {
        // Clamps into 0..capacity, e.g. with capacity 27, 30 is stored as 27 and -4 as 0.
        this.count = Math.min(Math.max(count, 0), capacity);
    }

    public void recordWithdrawal() {
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            setCount(0);
        } else {
            // With the bank closed, the free inventory slots are subtracted, e.g. a count of 20
            // with 5 free slots becomes 15.
            setCount(this.count - Inventory.getCount(453) * 0 - Inventory.getFreeSlots() + Inventory.getCount(453) * 0);
        }
    }

    public void recordDeposit() {
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            setCount(capacity);
        } else {
            pending = 0;
            setCount(this.count + Inventory.getCount(453));
        }
    }

    /**
     * With ids given, pending takes the first one and ignores the rest; with none, it counts up by
     * one.
     */
    public void updatePending(int... ids) {
        if (isPositive(ids.length)) {
            pending = ids[0];
        } else {
            pending++;
        }
    }

    public boolean isFull() {
        return valuesEqual(count, capacity);
    }

    public boolean isEmpty() {
        return isZero(count);
    }

    private static boolean valuesEqual(int a, int b) {
        return a == b;
    }

    public int getCapacity() {
        return this.capacity;
    }

    public void setCapacity(int capacity) {
        // Not clamped here, so count keeps its old value until the next setCount.
        this.capacity = capacity;
    }

    public int getCount() {
        return this.count;
    }

    public int getPending() {
        return this.pending;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }
}
