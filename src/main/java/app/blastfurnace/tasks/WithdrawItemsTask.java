/*
 * Withdraws the whole bank stack of the first bank item matching any of the given ids, using the
 * default withdraw mode.
 */
package app.blastfurnace.tasks;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;

public class WithdrawItemsTask extends BlastFurnaceTask {
    private static int[] constants;
    private final int[] itemIds;

    @Override
    public boolean execute(BlastFurnaceScript ctx) {
        // Reports false when none of the ids is in the bank and true once withdraw-all is sent; it
        // does not check that the bank is open or that the items arrived.
        final Item item = Bank.getFirst(this.itemIds);
        if (isNull(item)) {
            return constants[0] != 0;
        }
        Bank.withdrawAll(item.getId(), Bank.WithdrawMode.DEFAULT);
        return constants[1] != 0;
    }

    public int[] getItemIds() {
        return this.itemIds;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 0 << " ".length() << " ".length();
        constants[1] = " ".length();
    }

    static {
        initConstants();
    }

    public WithdrawItemsTask(final String name, final int... itemIds) {
        super(name);
        this.itemIds = itemIds;
    }
}
