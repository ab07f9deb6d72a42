/*
 * Estimates how many bars the banked ores allow and what they are worth, and tracks counted items
 * plus two hourly rates against a shared start time. getBarsAvailable and getBarsValue branch on
 * the strategy FurnaceSelector holds and read bank counts through a cached bank container.
 * trackItems folds furnace deltas into itemCounts. getSmeltedCount and getTotalValue sum that map
 * and refresh xpPerHour and profitPerHour as a side effect, so the rate getters change only after
 * those calls.
 */
package app.blastfurnace.tasks;

import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.ItemContainer;
import net.unethicalite.api.items.Equipment;

@Singleton
public class BarProfitTracker {

    @Inject
    private Client client;

    private ItemContainer bankContainer;

    private int profitPerHour;
    private int xpPerHour;
    private static int[] intConstants;

    private int smeltCount;

    @Inject
    private FurnaceSelector furnaceSelector;

    @Inject
    private BlastFurnaceScript context;

    private final Map<Integer, Integer> itemCounts = new HashMap<>();

    private Instant startTime;

    /**
     * The checks run in the order shown, so a strategy matching more than one of these types takes
     * the first branch. A null strategy matches none and gets the default count. The
     * ItemBankDecision case adds the count for item id intConstants[5] to the count for the
     * strategy's own primary item.
     */
    public int getBarsAvailable()
    {
        BlastFurnaceOre currentOperation = furnaceSelector.getCurrentStrategy();

        if (isNonZero(currentOperation instanceof ItemBankDecision ? 1 : 0))
        {
            return this.countFor(intConstants[5]) + this.countFor(((ItemBankDecision) currentOperation).getPrimaryItemId());
        }
        else if (isNonZero(currentOperation instanceof BaseItemDecision ? 1 : 0))
        {
            return this.countFor(((BaseItemDecision) currentOperation).getPrimaryItemId());
        }
        else if (isNonZero(currentOperation instanceof BankItemResolver ? 1 : 0))
        {
            return this.countFor(intConstants[5]);
        }

        return intConstants[0];
    }

    /**
     * Both rate updaters share startTime, so whichever runs first after construction or reset
     * starts the clock. Milliseconds are divided as longs into whole seconds, so within the first
     * second hoursElapsed is 0 and the previous rate stays. Example: 300 counted after 1,800 s is
     * 0.5 h, giving 600 per hour.
     */
    private void updateXpRate(int xp) {
        Instant now = Instant.now();
        if (isNull(startTime)) {
            startTime = now;
        }

        Duration timeElapsed = Duration.between(startTime, now);
        double secondsElapsed = timeElapsed.toMillis() / 1000L;
        double hoursElapsed = secondsElapsed / 3600.0;

        if (isZero(timeElapsed.isNegative() ? 1 : 0) && isNonZero(compareDoublesB(hoursElapsed, 0)))
        {
            xpPerHour = (int) Math.floor(xp / hoursElapsed);
        }

    }

    private static int compareDoublesA(double left, double right) {
        return left > right ? 1 : left == right ? 0 : -1;
    }

    private double getValueOf(int itemId) {
        return this.getBarValue(BarRecipe.findForItem(itemId));
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * The static initializer fills intConstants when the class loads, before any instance exists,
     * so the counters can start from intConstants[0] here.
     */
    public BarProfitTracker() {
        this.xpPerHour = this.smeltCount = this.profitPerHour = intConstants[0];
    }

    private static int compareDoublesB(double left, double right) {
        return left > right ? 1 : left == right ? 0 : -1;
    }

    public int getProfitPerHour() {
        return profitPerHour;
    }

    /**
     * profitPerHour and xpPerHour are not touched here. They keep their last values until a rate
     * update runs against the new start time.
     */
    public void reset() {
        itemCounts.clear();
        smeltCount = intConstants[0];
        startTime = null;
    }

    public int getXpPerHour() {
        return xpPerHour;
    }

    /**
     * Sums all per-item counts and passes the total to updateXpRate, so each call also recomputes
     * the value getXpPerHour returns.
     */
    public int getSmeltedCount() {
        int count = intConstants[0];
        Set<Integer> itemIds = itemCounts.keySet();
        for (int itemId : itemIds) {
            count += itemCounts.getOrDefault(itemId, intConstants[0]);
        }
        updateXpRate(count);
        return count;
    }

    public int getSmeltCount() {
        return smeltCount;
    }

    private static void initIntConstants() {
        intConstants = new int[14];
        intConstants[0] = (0x63 ^ 0x4F ^ (0xE2 ^ 0x8B)) & (14 + 2 - -66 + 154 ^ 75 + 119 - 81 + 56 ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = ~0x1F47 & 0x7FE7;
        intConstants[3] = "  ".length();
        intConstants[4] = ~0x4238 & 0x43FD;
        intConstants[5] = ~0x41 & 0x1FD;
        intConstants[6] = 0xAE ^ 0xAB;
        intConstants[7] = -(~0x1908 & 0x7DC9) & (~0x200 & 0x6FF5);
        intConstants[8] = -(~0x8 & 0x22CF) & (~0x8 & 0x2BFF);
        intConstants[9] = -(~0x1120 & 0x7321) & (~0xC0 & 0x6BF7);
        intConstants[10] = "   ".length();
        intConstants[11] = ~0x404 & 0xD3D;
        intConstants[12] = 0x4D ^ 0x49;
        intConstants[13] = ~0x4444 & 0x4D7F;
    }

    static {
        initIntConstants();
    }

    /**
     * Adds intConstants[3] when the equipment holds item intConstants[2], and intConstants[1]
     * otherwise. Only reset sets the total back.
     */
    public void onEquipmentCheck() {
        if (isNonZero(Equipment.contains(intConstants[2]) ? 1 : 0)) {
            smeltCount += intConstants[3];
        } else {
            smeltCount += intConstants[1];
        }
    }

    /**
     * Only positive deltas for the five listed ids are added, so a drop in furnace contents never
     * lowers a count. An id enters itemCounts on its first positive delta.
     */
    public void trackItems() {
        int[] ids = new int[]{intConstants[7], intConstants[8], intConstants[9], intConstants[11], intConstants[13]};
        for (int id : ids) {
            int count = context.getFurnaceContents().getDelta(id);
            if (isPositive(count)) {
                itemCounts.put(id, itemCounts.getOrDefault(id, intConstants[0]) + count);
            }
        }
    }

    /**
     * Weights each counted item by its recipe's success chance. For example, 10 items at 0.5 and 4
     * at 1.0 give 9.0, which also becomes the input for profitPerHour.
     */
    public double getTotalValue() {
        double value = 0;
        Set<Integer> itemIds = itemCounts.keySet();
        for (int itemId : itemIds) {
            int count = itemCounts.getOrDefault(itemId, intConstants[0]);
            value += BarRecipe.findForItem(itemId).getSuccessChance() * count;
        }
        updateProfitRate(value);
        return value;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * Follows the same timing rules as updateXpRate: the floored total per elapsed hour, skipped
     * before one whole second has passed.
     */
    private void updateProfitRate(double profit) {
        Instant now = Instant.now();
        if (isNull(startTime)) {
            startTime = now;
        }

        Duration timeElapsed = Duration.between(startTime, now);
        double secondsElapsed = timeElapsed.toMillis() / 1000L;
        double hoursElapsed = secondsElapsed / 3600.0;

        if (isZero(timeElapsed.isNegative() ? 1 : 0) && isNonZero(compareDoublesA(hoursElapsed, 0)))
        {
            profitPerHour = (int) Math.floor(profit / hoursElapsed);
        }

    }

    /**
     * Mirrors getBarsAvailable branch for branch, but sums values from getValueOf instead of
     * counts. It returns 0.0 when no branch matches.
     */
    public double getBarsValue() {
        BlastFurnaceOre currentOperation = furnaceSelector.getCurrentStrategy();

        if (isNonZero(currentOperation instanceof ItemBankDecision ? 1 : 0))
        {
            return this.getValueOf(intConstants[5]) + this.getValueOf(((ItemBankDecision) currentOperation).getPrimaryItemId());
        }
        else if (isNonZero(currentOperation instanceof BaseItemDecision ? 1 : 0))
        {
            return this.getValueOf(((BaseItemDecision) currentOperation).getPrimaryItemId());
        }
        else if (isNonZero(currentOperation instanceof BankItemResolver ? 1 : 0))
        {
            return this.getValueOf(intConstants[5]);
        }

        return 0;
    }

    /**
     * Keeps the last non-null bank container, so counts still come from cached data after the bank
     * closes. It stays null until the bank has been seen once.
     */
    private ItemContainer getBankContainer()
    {
        ItemContainer container = client.getItemContainer(InventoryID.BANK);
        if (isNotNull(container))
        {
            this.bankContainer = container;
            return container;
        }

        return bankContainer;
    }

    /**
     * For example, 75 makeable bars at a success chance of 0.5 give 37.5.
     */
    private double getBarValue(BarRecipe recipe) {
        return this.getAvailableCount(recipe) * recipe.getSuccessChance();
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private int getAvailableCount(BarRecipe recipe)
    {
        ItemContainer bankContainer = this.getBankContainer();

        if (isNull(bankContainer))
        {
            return intConstants[0];
        }

        int barCount = bankContainer.count(recipe.getOreItemId());
        // With no coal needed, only the ore count limits the result, and the division below
        // is never reached with zero.
        if (isZero(recipe.getCoalRequired()))
        {
            return barCount;
        }

        // Capped by coal. For example, 100 ore and 150 coal at 2 per bar gives min(100, 75)
        // = 75, and the integer division rounds down.
        return Math.min(barCount, bankContainer.count(intConstants[4]) / recipe.getCoalRequired());
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private int countFor(int itemId) {
        return this.getAvailableCount(BarRecipe.findForItem(itemId));
    }
}
