/*
 * Answers bank questions through the Bank API: countItems adds up the bank count of each id,
 * hasItems turns that total into a yes or no, and isBankAccessible reports whether either bank
 * window is showing. Every result is built from a static table, where constants[0] is 1 and
 * constants[1] is 0, and the static block fills that table before any method can run.
 */
package app.blastfurnace.tasks;

import net.unethicalite.api.items.Bank;

public class BankItemCheck
{
    private static int[] constants;
    
    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }
    
    public boolean hasItems(final int... ids) {
        // True only when the total is above zero, so an empty id list, whose total stays 0, gives
        // false.
        return isPositive(this.countItems(ids)) ? (BankItemCheck.constants[0] != 0) : (BankItemCheck.constants[1] != 0);
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    // Sums the bank count of each id, queried one at a time
    public int countItems(final int... ids) {
        // Starts from constants[1], which is 0; for example, ids 453 and 444 with bank counts 10
        // and 0 return 10.
        int total = BankItemCheck.constants[1];
        for (int length = ids.length, i = BankItemCheck.constants[1]; isLessThan(i, length); ++i) {
            final int id = ids[i];
            // Each id goes to Bank.getCount in its own one-element array, so each count is taken
            // on its own and added to the total.
            final int[] single = new int[BankItemCheck.constants[0]];
            single[BankItemCheck.constants[1]] = id;
            total += Bank.getCount(single);
        }
        return total;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    private static void initConstants() {
        (BankItemCheck.constants = new int[2])[0] = " ".length();
        BankItemCheck.constants[1] = ((0x36 ^ 0x3B) & ~(0x7D ^ 0x62));
    }
    
    // True while the bank or its PIN window is open
    public boolean isBankAccessible() {
        // Gives false only when neither the bank nor the PIN window is open.
        return (isZero(Bank.isOpen() ? 1 : 0) && !isNonZero(Bank.isPinWindowOpen() ? 1 : 0)) ? (BankItemCheck.constants[1] != 0) : (BankItemCheck.constants[0] != 0);
    }
    
    static {
        initConstants();
    }
}
