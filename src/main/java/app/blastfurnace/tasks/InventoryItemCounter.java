package app.blastfurnace.tasks;

import java.util.Arrays;
import java.util.stream.IntStream;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;

/**
 * items is a snapshot taken by refreshItems; container is the last non-null inventory, kept when
 * the client returns null. With none seen yet, the inventory counts as empty.
 */
public class InventoryItemCounter {

    private Item[] items = new Item[0];
    private ItemContainer container;

    @Inject
    private Client client;

    public void refreshItems() {
        fetchContainer();
        if (isNotNull(container)) {
            // Copied so that later inventory changes leave the snapshot used by getChange
            // unchanged.
            items = container.getItems().clone();
        }
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private void fetchContainer() {
        ItemContainer fetched = client.getItemContainer(InventoryID.INVENTORY);
        if (isNotNull(fetched)) {
            container = fetched;
        }
    }

    public void reset() {
        container = null;
        items = new Item[0];
    }

    public int countFreeSlots() {
        fetchContainer();
        if (!isNotNull(container)) {
            return 28;
        }
        // Starts from 28 slots and removes one for each slot whose quantity is above zero.
        int free = 28;
        for (Item item : container.getItems()) {
            if (isPositive(item.getQuantity())) {
                free--;
            }
        }
        return free;
    }

    public int getChange(int i) {
        // Current total minus the total in the snapshot, e.g. 20 now and 5 at refresh gives 15.
        // It can be negative.
        return countItems(i) - getQuantityOf(i);
    }

    public boolean hasChanged(int i) {
        // Any change since the snapshot, up or down, counts as changed.
        return isNonZero(getChange(i));
    }

    public boolean hasFreeSlots() {
        return isPositive(countFreeSlots());
    }

    public boolean hasAny(int... itemIds) {
        return isPositive(countItems(itemIds));
    }

    /**
     * Works like countFreeSlots, except that slots holding the listed ids still count as free.
     */
    public int countUnlistedItems() {
        fetchContainer();
        if (!isNotNull(container)) {
            return 28;
        }
        int unlisted = 28;
        // items in this list do not take up a slot in the count
        int[] excluded = new int[12];
        excluded[0] = 2351;
        excluded[1] = 2359;
        excluded[2] = 2361;
        excluded[3] = 2363;
        excluded[4] = 2357;
        excluded[5] = 2353;
        excluded[6] = 440;
        excluded[7] = 447;
        excluded[8] = 449;
        excluded[9] = 451;
        excluded[10] = 444;
        excluded[11] = 453;

        for (Item item : container.getItems()) {
            boolean isUnlisted = IntStream.of(excluded).noneMatch(id -> valuesEqual(id, item.getId()));
            if (isUnlisted && isPositive(item.getQuantity())) {
                unlisted--;
            }
        }
        return unlisted;
    }

    public int countItems(int... itemIds) {
        fetchContainer();
        if (!isNotNull(container)) {
            return 0;
        }
        int total = 0;
        for (int id : itemIds) {
            total += container.count(id);
        }
        return total;
    }

    private int getQuantityOf(int itemId) {
        return Arrays.stream(items)
                .filter(item -> valuesEqual(item.getId(), itemId))
                .mapToInt(Item::getQuantity)
                .sum();
    }

    private static boolean valuesEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }
}
