/*
 * Finds the first item matching any of the given ids and interacts with it, choosing the
 * interaction from the leading word of the task name. While the bank is open it searches the
 * bank's inventory view, otherwise the plain inventory. The name's first token is matched against
 * a string table filled once in the static initialiser and mapped to an option number. That option
 * picks which menu action is sent and whether the coal bag record on the script context counts a
 * deposit or a withdrawal. It returns false when no item is found and true after any interaction.
 */
package app.blastfurnace.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class InventoryItemTask extends BlastFurnaceTask {
    /**
     * Shared constant table filled by initInts: ints[0] is 0, ints[1] is -1, ints[2] to ints[9]
     * are 1 to 8, and ints[10] is 9; they serve as indices, option numbers and the table size.
     */
    private static int[] ints;
    /**
     * Text table that execute reads for the name separator, the action words and the menu options;
     * a slot holds null if its decode helper failed.
     */
    private static String[] strings;
    /**
     * Candidate ids in the order given; the array is stored as passed, not copied.
     */
    private final int[] itemIds;

    public InventoryItemTask(final String name, final int... itemIds) {
        super(name);
        this.itemIds = itemIds;
    }

    @Override
    public boolean execute(BlastFurnaceScript ctx) {
        Item first;
        // While the bank is open the item comes from Bank.Inventory, otherwise from Inventory;
        // both return the first item matching any id.
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            first = Bank.Inventory.getFirst(this.itemIds);
            "".length();
            if ("   ".length() < " ".length()) {
                return ((0x83 ^ 0xc3) & ~(0xf5 ^ 0xb5) & 1) != 0;
            }
        } else {
            first = Inventory.getFirst(this.itemIds);
        }
        // No matching item means nothing to do; ints[0] is zero, so this returns false.
        if (isNull(first)) {
            return ints[0] != 0;
        }
        // The task name starts with the action to perform on the item
        final String action = this.name.split(InventoryItemTask.strings[ints[0]])[ints[0]];
        // Starts at -1, so a name matching none of the known action words falls to the default
        // branch and sends the action word itself.
        int option = InventoryItemTask.ints[1];
        // Switching on hashCode and then calling equals stops another word with the same hash from
        // choosing an option; a match sets option to 1, 2, 3 or 0.
        switch (action.hashCode()) {
            case -1850958250: {
                if (isNonZero(action.equals(InventoryItemTask.strings[ints[3]]) ? 1 : 0)) {
                    option = ints[2];
                    "".length();
                    if (((80 + 100 - 150 + 100 ^ 49 + 120 - 70 + 39) & (0xb8 ^ 0x81 ^ (0x9d ^ 0xac) ^ -" ".length()))
                            != 0) {
                        return ((49 + 157 - 187 + 143 ^ 182 + 12 - 45 + 38)
                                & (0xab ^ 0xb5 ^ (0x5d ^ 0x5a) ^ -" ".length()) & 1) != 0;
                    }
                }
                break;
            }
            case 2189731: {
                if (isNonZero(action.equals(InventoryItemTask.strings[ints[4]]) ? 1 : 0)) {
                    option = ints[3];
                    "".length();
                    if ("   ".length() <= -" ".length()) {
                        return ((0xa4 ^ 0xc6) & ~(0xeb ^ 0x89) & 1) != 0;
                    }
                }
                break;
            }
            case 67081517: {
                if (isNonZero(action.equals(InventoryItemTask.strings[ints[5]]) ? 1 : 0)) {
                    option = ints[4];
                }
                break;
            }
            case 67205136: {
                if (isNonZero(action.equals(InventoryItemTask.strings[ints[2]]) ? 1 : 0)) {
                    option = ints[0];
                    "".length();
                    if ((0xa2 ^ 0xbd ^ (0x96 ^ 0x8d)) == -" ".length()) {
                        return ((0x9b ^ 0xa7 ^ (0xc ^ 0x26)) & (0x5d ^ 0xa ^ (0xd2 ^ 0x93) ^ -" ".length()) & 1) != 0;
                    }
                }
                break;
            }
            default:
                break;
        }
        // Option 0 sends a three-entry action list; 1 and 2 send the action in strings[8] and
        // count a deposit; 3 sends the name's own action word and counts a withdrawal.
        switch (option) {
            case 0: {
                first.interact(InventoryItemTask.strings[ints[6]], InventoryItemTask.strings[ints[7]], InventoryItemTask.strings[ints[8]]);
                "".length();
                if ("   ".length() != "   ".length()) {
                    return ((0x13 ^ 0x6a ^ (0x28 ^ 0x71))
                            & (89 + 132 - 167 + 91 ^ 79 + 129 - 62 + 31 ^ -" ".length()) & 1) != 0;
                }
                break;
            }
            case 1:
            case 2: {
                first.interact(InventoryItemTask.strings[ints[9]]);
                // The coal bag record is updated right after the click, and options 1 and 2 both
                // count as a deposit.
                ctx.getCoalBag().recordDeposit();
                "".length();
                if ("   ".length() != "   ".length()) {
                    return ((0x33 ^ 0x1b) & ~(0x63 ^ 0x4b) & 1) != 0;
                }
                break;
            }
            case 3: {
                first.interact(action);
                // Option 3 counts as a withdrawal on the same coal bag record.
                ctx.getCoalBag().recordWithdrawal();
                "".length();
                if (-(0x4f ^ 0x4a) >= 0) {
                    return ((0x91 ^ 0xa2) & ~(0xbd ^ 0x8e) & 1) != 0;
                }
                break;
            }
            default:
                first.interact(action);
                break;
        }
        // ints[2] is 1, so every interaction reports true, whatever the game does with the click.
        return InventoryItemTask.ints[2] != 0;
    }

    public int[] getItemIds() {
        return this.itemIds;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    /**
     * Base64-decodes the text and decrypts it with a key taken from a digest of the second
     * argument; init mode ints[3] is 2, which is Cipher.DECRYPT_MODE. Any failure prints the stack
     * trace and returns null instead of throwing.
     */
    private static String decryptAes(final String s, final String s2) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(InventoryItemTask.ints[3], keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception top) {
            top.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            // DES takes an 8-byte key, so the digest is cut to ints[9] bytes, which is 8.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), InventoryItemTask.ints[9]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(InventoryItemTask.ints[3], keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception top) {
            top.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the text, then XORs each character with the key characters in turn, wrapping
     * by modulo; with key "ab" the third character is XORed with 'a' again.
     */
    private static String xorDecode(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = s2.toCharArray();
        int keyIndex = InventoryItemTask.ints[0];
        final char[] cs = s.toCharArray();
        final int length = cs.length;
        int i = InventoryItemTask.ints[0];
        while (isLessThan(i, length)) {
            final char c = cs[i];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    static {
        // initStrings indexes with ints and sizes its table from ints[10], so initInts must run
        // first.
        initInts();
        initStrings();
    }

    private static void initInts() {
        ints = new int[11];
        // Zero, because the value is masked with its own complement.
        ints[0] = (71 + 118 - 176 + 173 ^ 123 + 131 - 143 + 42) & (0x8a ^ 0xa6 ^ (0xb5 ^ 0xba) ^ -" ".length());
        ints[1] = -" ".length();
        ints[2] = " ".length();
        ints[3] = "  ".length();
        ints[4] = "   ".length();
        ints[5] = 0x52 ^ 0x46 ^ (0x65 ^ 0x75);
        ints[6] = 0x10 ^ 0x15;
        ints[7] = 0xad ^ 0xab;
        ints[8] = 0x46 ^ 0x41;
        ints[9] = 81 + 148 - 228 + 174 ^ 149 + 40 - 157 + 135;
        ints[10] = 0x28 ^ 0x21;
    }

    private static void initStrings() {
        // Sized from ints[10], so the table has nine slots.
        strings = new String[InventoryItemTask.ints[10]];
        InventoryItemTask.strings[InventoryItemTask.ints[0]] = decryptDes("", "");
        InventoryItemTask.strings[InventoryItemTask.ints[2]] = decryptDes("", "");
        InventoryItemTask.strings[InventoryItemTask.ints[3]] = decryptDes("", "");
        InventoryItemTask.strings[InventoryItemTask.ints[4]] = decryptDes("", "");
        InventoryItemTask.strings[InventoryItemTask.ints[5]] = xorDecode("", "");
        InventoryItemTask.strings[InventoryItemTask.ints[6]] = decryptAes("", "");
        InventoryItemTask.strings[InventoryItemTask.ints[7]] = xorDecode("", "");
        InventoryItemTask.strings[InventoryItemTask.ints[8]] = decryptDes("", "");
        InventoryItemTask.strings[InventoryItemTask.ints[9]] = decryptAes("", "");
    }
}
