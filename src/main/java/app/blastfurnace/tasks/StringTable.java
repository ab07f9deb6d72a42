/*
 * Holds named text values that other code reads as public static fields, all filled once when the
 * class is first initialised. The static block first builds an index table, then a string array
 * sized and addressed by that table, with each slot produced by one of three decryptors from a
 * Base64 input and a key string. It then copies the slots into the named fields. The two
 * cipher-based decryptors print a failure and yield null, while the XOR decryptor lets exceptions
 * escape, which aborts class initialisation.
 */
package app.blastfurnace.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StringTable {
    /**
     * Every public field here is static, not final and has no initializer, so it gets its value in
     * the static block below; being public, it can also be reassigned by any other code
     * afterwards.
     */
    public static String goldBarAltName;
    public static String constant25;
    public static String withdrawMithrilOreName;
    public static String bankItemResolverName;
    public static String drinkStamina2Name;
    public static String runiteOreName;
    public static String drinkStamina4Name;
    public static String withdrawCoalBagName;
    public static String topUpCoalBagName;
    public static String mithrilBarName;
    public static String equipSmithingCapeName;
    public static String emptyCoalBagName;
    public static String withdrawGauntletsName;
    public static String walkToDispenserName;
    public static String drinkStamina3Name;
    public static String equipMaxCapeName;
    public static String withdrawGoldOreName;
    public static String depositInventoryName;
    public static String staminaPotionsName;
    public static String takeBarsName;
    public static String useCoalBagName;
    public static String withdrawMaxCapeName;
    public static String inventoryBankResolverName;
    public static String adamantiteBarName;
    public static String withdrawSmithingCapeName;
    public static String drinkStamina1Name;
    public static String adamantiteOreName;
    public static String withdrawIceGlovesName;
    public static String ironOreName;
    public static String equipIceGlovesName;
    public static String goldBarName;
    public static String withdrawAdamantiteOreName;
    public static String withdrawStamina1Name;
    public static String useConveyorBeltName;
    public static String withdrawCoalName;
    /**
     * Sized by switchTable[47] in init2 and addressed only through switchTable entries; only the
     * static block and the decryptors' callers in this class touch it.
     */
    private static String[] stringArray;
    public static String mithrilOreName;
    public static String oresAndBarsName;
    public static String withdrawStamina3Name;
    public static String withdrawIronOreName;
    /**
     * Besides addressing stringArray, entry 0 seeds the XOR key position, entry 2 serves as the
     * cipher mode and entry 8 as the DES key length, so changing those entries changes decryption
     * as well as slot placement.
     */
    private static int[] switchTable;
    public static String openBankChestName;
    public static String withdrawStamina4Name;
    public static String fillEmptyCoalBagName;
    public static String goldOreAltName;
    public static String withdrawStamina2Name;
    public static String runiteBarName;
    public static String goldOreName;
    public static String equipGauntletsName;
    public static String withdrawRuniteOreName;
    static {
        // Order matters: init1 must fill switchTable before init2 sizes and indexes stringArray
        // with it, and both must finish before the assignments below read the array. An exception
        // escaping any step becomes ExceptionInInitializerError and leaves the class unusable.
        init1();
        init2();
        // Each field takes the slot named by its switchTable entry, so a field and the init2 line
        // using the same entry are paired; a null from a failed decryption is copied as is.
        fillEmptyCoalBagName = stringArray[switchTable[0]];
        topUpCoalBagName = stringArray[switchTable[1]];
        emptyCoalBagName = stringArray[switchTable[2]];
        withdrawCoalBagName = stringArray[switchTable[3]];
        withdrawCoalName = stringArray[switchTable[4]];
        withdrawGoldOreName = stringArray[switchTable[5]];
        withdrawIronOreName = stringArray[switchTable[6]];
        withdrawMithrilOreName = stringArray[switchTable[7]];
        withdrawAdamantiteOreName = stringArray[switchTable[8]];
        withdrawRuniteOreName = stringArray[switchTable[9]];
        withdrawIceGlovesName = stringArray[switchTable[10]];
        equipIceGlovesName = stringArray[switchTable[11]];
        withdrawGauntletsName = stringArray[switchTable[12]];
        equipGauntletsName = stringArray[switchTable[13]];
        withdrawSmithingCapeName = stringArray[switchTable[14]];
        withdrawMaxCapeName = stringArray[switchTable[15]];
        equipSmithingCapeName = stringArray[switchTable[16]];
        equipMaxCapeName = stringArray[switchTable[17]];
        oresAndBarsName = stringArray[switchTable[18]];
        staminaPotionsName = stringArray[switchTable[19]];
        depositInventoryName = stringArray[switchTable[20]];
        useConveyorBeltName = stringArray[switchTable[21]];
        openBankChestName = stringArray[switchTable[22]];
        takeBarsName = stringArray[switchTable[23]];
        walkToDispenserName = stringArray[switchTable[24]];
        // constant25 is set to null directly and uses no table entry, so the next field,
        // adamantiteBarName, takes entry 25.
        constant25 = null;
        adamantiteBarName = stringArray[switchTable[25]];
        goldBarName = stringArray[switchTable[26]];
        adamantiteOreName = stringArray[switchTable[27]];
        bankItemResolverName = stringArray[switchTable[28]];
        goldOreName = stringArray[switchTable[29]];
        goldBarAltName = stringArray[switchTable[30]];
        goldOreAltName = stringArray[switchTable[31]];
        inventoryBankResolverName = stringArray[switchTable[32]];
        withdrawStamina1Name = stringArray[switchTable[33]];
        withdrawStamina2Name = stringArray[switchTable[34]];
        withdrawStamina3Name = stringArray[switchTable[35]];
        withdrawStamina4Name = stringArray[switchTable[36]];
        useCoalBagName = stringArray[switchTable[37]];
        drinkStamina1Name = stringArray[switchTable[38]];
        drinkStamina2Name = stringArray[switchTable[39]];
        drinkStamina3Name = stringArray[switchTable[40]];
        drinkStamina4Name = stringArray[switchTable[41]];
        ironOreName = stringArray[switchTable[42]];
        mithrilBarName = stringArray[switchTable[43]];
        mithrilOreName = stringArray[switchTable[44]];
        runiteBarName = stringArray[switchTable[45]];
        // Entries 0 to 46 are each read exactly once here; entry 47 only sizes the array.
        runiteOreName = stringArray[switchTable[46]];
    }
    // Fills the index table used to address the string table; the last entry is the table size.
    private static void init1() {
        switchTable = new int[48];
        // Every entry from 0 to 46 must be distinct and below switchTable[47], or init2 would
        // overwrite a slot or throw ArrayIndexOutOfBoundsException.
        switchTable[0] = (0x85 ^ 0xB9) & ~(0x67 ^ 0x5B);
        // Entries 1 to 3 come from the lengths of one-, two- and three-space literals, giving 1, 2
        // and 3.
        switchTable[1] = " ".length();
        switchTable[2] = "  ".length();
        switchTable[3] = "   ".length();
        // In Java, + and - bind tighter than ^, so a form like a + b - c + d ^ e + f - g + h XORs
        // two separately computed sums.
        switchTable[4] = 43 + 130 - 159 + 123 ^ 90 + 23 - 0 + 28;
        switchTable[5] = 188 ^ 185;
        switchTable[6] = 38 ^ 32;
        switchTable[7] = "   ".length() ^ 143 ^ 139;
        switchTable[8] = 11 + 124 - 126 + 129 ^ 58 + 122 - 158 + 108;
        switchTable[9] = 94 ^ 116 ^ 22 ^ 53;
        switchTable[10] = 103 + 119 - 200 + 125 ^ 134 + 111 - 186 + 94;
        switchTable[11] = 46 ^ 90 ^ 93 + 78 - 137 + 93;
        switchTable[12] = 121 + 60 - 81 + 50 ^ 132 + 89 - 188 + 121;
        switchTable[13] = 60 ^ 29 ^ 72 ^ 100;
        switchTable[14] = 90 + 121 - 82 + 25 ^ 129 + 19 - 4 + 4;
        switchTable[15] = 146 + 22 - 117 + 127 ^ 57 + 36 - 88 + 184;
        switchTable[16] = 35 ^ 51;
        switchTable[17] = 95 + 1 - 56 + 89 ^ 92 + 25 - 3 + 30;
        switchTable[18] = 126 + 114 - 223 + 118 ^ 54 + 32 - 52 + 115;
        switchTable[19] = 42 ^ 57;
        switchTable[20] = 13 ^ 25;
        switchTable[21] = "  ".length() ^ 11 ^ 28;
        switchTable[22] = 94 ^ 24 ^ 42 ^ 122;
        switchTable[23] = 13 ^ 26;
        switchTable[24] = 14 ^ 49 ^ 118 ^ 81;
        switchTable[25] = 240 ^ 191 ^ 193 ^ 151;
        switchTable[26] = 20 + 114 - 95 + 124 ^ 125 + 70 - 10 + 0;
        switchTable[27] = 47 ^ 52;
        switchTable[28] = 73 ^ 99 ^ 151 ^ 161;
        switchTable[29] = 66 ^ 95;
        switchTable[30] = 111 ^ 113;
        switchTable[31] = 171 ^ 175 ^ 85 ^ 78;
        switchTable[32] = 86 ^ 48 ^ 73 ^ 15;
        switchTable[33] = 146 ^ 179;
        switchTable[34] = 220 + 209 - 427 + 228 ^ 101 + 49 - 97 + 143;
        switchTable[35] = 39 ^ 4;
        switchTable[36] = 70 + 8 - -79 + 28 ^ 17 + 49 - -50 + 41;
        switchTable[37] = 35 ^ 107 ^ 216 ^ 181;
        switchTable[38] = 43 ^ 13;
        switchTable[39] = 28 ^ 59;
        switchTable[40] = 169 ^ 129;
        switchTable[41] = 158 ^ 183;
        switchTable[42] = 150 ^ 188;
        switchTable[43] = 164 ^ 194 ^ 193 ^ 140;
        switchTable[44] = 61 ^ 17;
        switchTable[45] = 19 ^ 62;
        switchTable[46] = 222 ^ 188 ^ 73 ^ 5;
        switchTable[47] = 161 ^ 165 ^ 233 ^ 194;
    }
    private static void init2() {
        // Any slot not assigned below would stay null.
        stringArray = new String[switchTable[47]];
        // Each slot pairs a decryptor with its Base64 input and key string; an input only decrypts
        // correctly with its own method and key, and a mismatch yields garbage, null or an
        // exception.
        stringArray[switchTable[0]] = decryptDes("", "");
        stringArray[switchTable[1]] = decryptDigestKey("", "");
        stringArray[switchTable[2]] = decryptDes("", "");
        stringArray[switchTable[3]] = decryptDes("", "");
        stringArray[switchTable[4]] = decryptDigestKey("", "");
        stringArray[switchTable[5]] = decryptDigestKey("", "");
        stringArray[switchTable[6]] = decryptXor("", "");
        stringArray[switchTable[7]] = decryptDes("", "");
        stringArray[switchTable[8]] = decryptXor("", "");
        stringArray[switchTable[9]] = decryptXor("", "");
        stringArray[switchTable[10]] = decryptDigestKey("", "");
        stringArray[switchTable[11]] = decryptDes("", "");
        stringArray[switchTable[12]] = decryptDes("", "");
        stringArray[switchTable[13]] = decryptDes("", "");
        stringArray[switchTable[14]] = decryptXor("", "");
        stringArray[switchTable[15]] = decryptDes("", "");
        stringArray[switchTable[16]] = decryptDes("", "");
        stringArray[switchTable[17]] = decryptDes("", "");
        stringArray[switchTable[18]] = decryptXor("", "");
        stringArray[switchTable[19]] = decryptXor("", "");
        stringArray[switchTable[20]] = decryptDes("", "");
        stringArray[switchTable[21]] = decryptDigestKey("", "");
        stringArray[switchTable[22]] = decryptDigestKey("", "");
        stringArray[switchTable[23]] = decryptDigestKey("", "");
        stringArray[switchTable[24]] = decryptDigestKey("", "");
        stringArray[switchTable[25]] = decryptDes("", "");
        stringArray[switchTable[26]] = decryptXor("", "");
        stringArray[switchTable[27]] = decryptDigestKey("", "");
        stringArray[switchTable[28]] = decryptDigestKey("", "");
        stringArray[switchTable[29]] = decryptDes("", "");
        stringArray[switchTable[30]] = decryptXor("", "");
        stringArray[switchTable[31]] = decryptDigestKey("", "");
        stringArray[switchTable[32]] = decryptXor("", "");
        stringArray[switchTable[33]] = decryptXor("", "");
        stringArray[switchTable[34]] = decryptXor("", "");
        stringArray[switchTable[35]] = decryptDigestKey("", "");
        stringArray[switchTable[36]] = decryptXor("", "");
        stringArray[switchTable[37]] = decryptDes("", "");
        stringArray[switchTable[38]] = decryptDigestKey("", "");
        stringArray[switchTable[39]] = decryptDigestKey("", "");
        stringArray[switchTable[40]] = decryptDigestKey("", "");
        stringArray[switchTable[41]] = decryptXor("", "");
        stringArray[switchTable[42]] = decryptXor("", "");
        stringArray[switchTable[43]] = decryptDigestKey("", "");
        stringArray[switchTable[44]] = decryptDes("", "");
        stringArray[switchTable[45]] = decryptDigestKey("", "");
        stringArray[switchTable[46]] = decryptDigestKey("", "");
    }
    // Decrypts Base64 input with a key derived from the digest of the given key string.
    private static String decryptDigestKey(String s, String key) {
        try {
            // The whole digest of the key string becomes the secret key, so the key length equals
            // the output length of the named digest, which the cipher must accept.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // switchTable[2] is 2, the value of Cipher.DECRYPT_MODE, so the cipher is set to
            // decrypt.
            cipher.init(switchTable[2], secretKey);
            // The input is Base64-decoded before doFinal and the plaintext bytes are read as
            // UTF-8; bad Base64, a wrong key or bad padding throws and lands in the catch.
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, including an unknown algorithm name, is printed and turned into null,
            // so the matching public field ends up null instead of stopping class initialisation.
            e.printStackTrace();
            return null;
        }
    }
    // Decodes Base64 input and XORs each char with the repeating key.
    private static String decryptXor(String s, String xorKey) {
        // Unlike the cipher methods there is no catch, so malformed Base64 throws
        // IllegalArgumentException out of the static initialiser. The decoded bytes are read as
        // UTF-8 text, so the XOR below works on chars, not raw bytes.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] chars = xorKey.toCharArray();
        // The key position starts at switchTable[0], so that entry sets where in the key the XOR
        // stream begins.
        int key = switchTable[0];
        for (char c : s.toCharArray()) {
            // Each char is XORed with the key char at position key modulo the key length, cycling
            // through the key; with a three-char key and a start of 0, input chars 0, 1, 2, 3 use
            // key chars 0, 1, 2, 0. The int result is narrowed back to char.
            sb.append((char) (c ^ chars[key % chars.length]));
            key++;
        }
        return String.valueOf(sb);
    }
    // Decrypts Base64 input with DES, keyed by the first bytes of the key string's digest.
    private static String decryptDes(String s, String key) {
        try {
            // Arrays.copyOf keeps the first switchTable[8] bytes of the digest and pads with zero
            // bytes if the digest is shorter; a length the DES provider cannot use makes init
            // throw, which is caught below.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), switchTable[8]), "DES");
            // With only the algorithm name, the provider's default mode and padding are used, so
            // the inputs must have been produced with those same defaults.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(switchTable[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Same handling as in decryptDigestKey: the failure is printed and null is returned
            // for that slot.
            e.printStackTrace();
            return null;
        }
    }
}
