/*
 * Estimates a run-energy figure for a Blast Furnace trip from player weight, item prices and
 * counts, worn equipment and a stamina timer. calculateEnergyCost is the only public method. It
 * subtracts getInventoryValue from the client weight and adds two getItemValue results. It then
 * gets a run count from getWeightModifier, which feeds both getEquipmentBoost and
 * updateStaminaEffect. updateStaminaEffect must run before getSkillMultiplier, because that method
 * scales every result by the staminaFactor field it sets. A static block fills an int table and
 * then a string table indexed by it, and most lookups in the class read one or both.
 */
package app.blastfurnace.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.util.RSTimeUnit;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AgilityProfitCalculator {
    /**
     * Filled once in the static block, and indexed only through entries of constants, so it cannot
     * be built before constants.
     */
    private static String[] stringTable;
    /**
     * Persists across calls. updateStaminaEffect sets it when a short timer is first seen and
     * clears it when the timer is zero or longer than 18 seconds.
     */
    private Instant staminaExpiry;
    private static int[] constants;
    /**
     * Written by updateStaminaEffect and read by getSkillMultiplier. Until the first update it is
     * 0.0, which makes every multiplier zero.
     */
    private double staminaFactor;

    @Inject
    private FurnaceSelector selector;
    @Inject
    private BlastFurnaceScript context;
    @Inject
    private Client client;
    @Inject
    private ConfigManager configManager;

    /**
     * Returns a price times a count capped by both the inventory's unlisted item count and a bank
     * count. The branch depends on whether the furnace's coal is below oreRequired. With enough
     * coal, the bank item and the price item are looked up by enum name, built by string
     * replacements on the upper-cased ore name.
     */
    private double getItemValue(boolean chooseGoldBar, int oreRequired) {
        BlastFurnaceOre strategy = selector.getCurrentStrategy();
        String bankItemName = strategy.getOreName().toUpperCase()
            .replace(stringTable[constants[8]], stringTable[constants[9]])
            .replace(stringTable[constants[6]], stringTable[constants[10]])
            .replace(stringTable[constants[11]], stringTable[constants[12]]);
        // A second name derived from the first. It is used only to price the gold-bar variant in
        // the else branch.
        String bankItemName2 = bankItemName
            .replace(stringTable[constants[13]], stringTable[constants[14]])
            .replace(stringTable[constants[15]], stringTable[constants[16]]);

        double itemValue;
        // The base price chosen here is used only in the coal-below branch. The other branch
        // prices by name instead.
        if (isNonZero(chooseGoldBar ? 1 : 0)) {
            itemValue = ItemIds.GOLD_BAR.getPrice();
            "".length();
            if (" ".length() < 0) return 0.0;
        } else {
            itemValue = ItemIds.COAL.getPrice();
        }

        int amountInBank = context.getInventory().countUnlistedItems();
        if (isNonZero(context.getFurnaceContents().isCoalBelow(oreRequired) ? 1 : 0)) {
            // Bank.getCount takes an int array of ids. A single-slot array is built here and the
            // id is placed at the slot given by constants[0].
            int[] args = new int[constants[1]];
            int itemId;
            // The bank id depends on whether the ore name contains a string-table entry, so two
            // different ore items are checked.
            if (isNonZero(strategy.getOreName().contains(stringTable[constants[17]]) ? 1 : 0)) {
                itemId = constants[18]; 
                "".length();
                if ((113 + 142 - 210 + 145 ^ 95 + 12 - 80 + 159) < 0) return 0.0;
            } else {
                itemId = constants[19];
            }
            args[constants[0]] = itemId;
            int bankCount = Bank.getCount(args);
            // Math.min caps the value at what is both carried and banked: 28 unlisted items with
            // 10 in the bank prices 10 items.
            return itemValue * Math.min(amountInBank, bankCount);
        } else {
            int[] args = new int[constants[1]];
            args[constants[0]] = ItemIds.valueOf(bankItemName).getId();
            int bankCountBars = Bank.getCount(args);
            String itemNameForPrice;
            if (isNonZero(chooseGoldBar ? 1 : 0)) {
                itemNameForPrice = bankItemName2;
                "".length();
                if (" ".length() >= (0x2b ^ 0x36 ^ (0x7e ^ 0x67))) return 0.0;
            } else {
                itemNameForPrice = bankItemName;
            }
            int countItems = Math.min(amountInBank, bankCountBars);
            // The count comes from the bank-name item, but the price may come from the second name
            // when chooseGoldBar is set.
            return ItemIds.valueOf(itemNameForPrice).getPrice() * countItems;
        }
    }

    /**
     * Each slot is filled by one of three decoders. Any decoder that fails returns null, so a slot
     * can hold null and a later replace or contains call on it would throw.
     */
    private static void initStringTable() {
        stringTable = new String[constants[37]];
        stringTable[constants[0]] = decryptBlockCipher("", "");
        stringTable[constants[1]] = decryptBlockCipher("", "");
        stringTable[constants[8]] = decryptDes("", "");
        stringTable[constants[9]] = decodeXor("", "");
        stringTable[constants[6]] = decryptBlockCipher("", "");
        stringTable[constants[10]] = decryptBlockCipher("", "");
        stringTable[constants[11]] = decodeXor("", "");
        stringTable[constants[12]] = decryptBlockCipher("", "");
        stringTable[constants[13]] = decryptBlockCipher("", "");
        stringTable[constants[14]] = decryptDes("", "");
        stringTable[constants[15]] = decryptDes("", "");
        stringTable[constants[16]] = decryptBlockCipher("", "");
        stringTable[constants[17]] = decodeXor("", "");
        stringTable[constants[33]] = decodeXor("", "");
        stringTable[constants[34]] = decryptBlockCipher("", "");
    }

    private static boolean isNonNull(Object obj) {
        return obj != null;
    }

    private double getEquipmentBoost(int amount) {
        // Agility is read from the boosted level, so potions or drains change the result.
        // constants[4] is added before dividing by 360.
        double skillLevel = (constants[4] + client.getBoostedSkillLevel(Skill.AGILITY)) / 360.0;
        int boostPercentage = constants[0];
        // Sums the boost of each EquipmentBoost entry whose items are all worn, as judged by
        // Equipment.contains.
        for (EquipmentBoost boost : EquipmentBoost.values()) {
            if (isNonZero(Equipment.contains(boost.items) ? 1 : 0)) {
                boostPercentage += boost.boost;
            }
            "".length();
            if ("   ".length() <= -" ".length()) return 0.0;
        }
        // When the summed percentage equals exactly constants[5], an extra 10 points are added.
        if (isEqual(boostPercentage, constants[5])) {
                boostPercentage += 10;
        }
        // Worked example with skillLevel 0.5, a 20 percent boost and amount 3: 0.5 × 1.2 × 0.6 × 3
        // = 1.08.
        return skillLevel * (1 + boostPercentage / 100.0) * 0.6 * amount;
    }

    /**
     * Hashes the key with the named digest and uses the hash bytes as the secret key. It
     * Base64-decodes the input and runs the cipher in the mode from constants[8]. The result is
     * read as UTF-8. Any exception is printed and turned into null.
     */
    private static String decryptBlockCipher(String encrypted, String key) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(
                messageDigest.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[8], secretKey);
            byte[] encryptedData = Base64.getDecoder().decode(
                encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(encryptedData);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception catchException) {
            catchException.printStackTrace();
            return null;
        }
    }
    /**
     * Must run before initStringTable and before any decoder, since all of them index through this
     * array.
     */
    private static void initConstants() {
        constants = new int[38];
        constants[0] = (0x4f ^ 0x79 ^ (0x67 ^ 0x47)) & (0x80 ^ 0xa1 ^ (0x4c ^ 0x7b) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = 0x78 ^ 0x38;
        constants[3] = 0x52 ^ 0x11;
        constants[4] = 36 + 148 - 140 + 107 ^ 75 + 163 - 195 + 124;
        constants[5] = 0xa7 ^ 0xb1 ^ "  ".length();
        constants[6] = 0x3c ^ 0x38;
        constants[7] = 0x8c ^ 0x92 ^ (0x87 ^ 0x82);
        constants[8] = "  ".length();
        constants[9] = "   ".length();
        constants[10] = 0xb1 ^ 0xc7 ^ (0xee ^ 0x9d);
        constants[11] = 0x4c ^ 0x4a;
        constants[12] = 0xa6 ^ 0xa1;
        constants[13] = 0x96 ^ 0xba ^ (0x3b ^ 0x1f);
        constants[14] = 0x3b ^ 0x32;
        constants[15] = 0x97 ^ 0x9d;
        constants[16] = 0x86 ^ 0x8d;
        constants[17] = 0x52 ^ 0x5e;
        constants[18] = ~0x6442 & 0x65fe;
        constants[19] = -(~0x1c0 & 0x47cb) & (~0x1030 & 0x57ff);
        constants[20] = -(~0x6852 & 0x6ed3) & (~0x4010 & 0x4fbf);
        constants[21] = -(~0x1ef0 & 0x7eff) & (~0x1480 & 0x7dbf);
        constants[22] = -(~0xbc8 & 0x3bcd) & (~0x4400 & 0x7d3f);
        constants[23] = ~0x2640 & 0x2f75;
        constants[24] = -(~0x4030 & 0x6a33) & (~0x1041 & 0x3bfb);
        constants[25] = ~0x4234 & 0x43f7;
        constants[26] = -(~0x18 & 0x461f) & (~0x2080 & 0x6fbf);
        constants[27] = ~0x7c1c & 0x7ddd;
        constants[28] = ~0x608 & 0xf3f;
        constants[29] = -(~0x3a & 0x2e7b) & (~0x1000 & 0x3fff);
        constants[30] = 0x10 ^ 8;
        constants[31] = ~0x40c8 & 0x6af8;
        constants[32] = ~0xc04 & 0xe5c;
        constants[33] = 0xb7 ^ 0xba;
        constants[34] = 0xb3 ^ 0xbd;
        constants[35] = -(~0x32c & 0x732d) & (~0x802 & 0x79f6);
        constants[36] = ~0x1f & 0x60bf;
        constants[37] = 5 ^ 0xa;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    /**
     * Same flow as decryptBlockCipher, but the digest is cut to constants[13] bytes with
     * Arrays.copyOf to form the DES key.
     */
    private static String decryptDes(String encrypted, String keyStr) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] digest = messageDigest.digest(keyStr.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(digest,
                constants[13]), "DES");
            Cipher des = Cipher.getInstance("DES");
            des.init(constants[8], key);
            byte[] input = Base64.getDecoder().decode(
                encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = des.doFinal(input);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private void updateStaminaEffect(int amount) {
        // The varbit value is counted in tens of game ticks. RuneLite's game tick is 600 ms, so a
        // value of 3 gives 30 ticks, or 18000 ms, which is exactly the cap tested below.
        Duration rawDuration =
            Duration.of(10L * client.getVarbitValue(constants[30]), RSTimeUnit.GAME_TICKS);
        double defaultFactor;
        // 0.85 applies when hasStaminaEffect is true, and 1.0 otherwise.
        if (isNonZero(hasStaminaEffect() ? 1 : 0)) {
            defaultFactor = 0.85;
            "".length();
            if (-" ".length() >= "  ".length()) return;
        } else {
            defaultFactor = 1.0;
        }
        double factor;
        // While the timer is running the factor drops to 0.3. With no timer it falls back to the
        // default.
        if (isNonZero(rawDuration.isZero() ? 1 : 0)) {
            factor = defaultFactor;
            "".length();
            if ("   ".length() <= 0) return;
        } else {
            factor = 0.3;
        }
        this.staminaFactor = factor;
        // Window in milliseconds that grows with the run count. It sets how long the blend below
        // lasts.
        int baseTime = constants[31] + amount * constants[32];
        // Records the expiry only on the first sighting of a timer of 18 s or less. Later calls
        // keep that instant instead of moving it forward.
        if (isNull(staminaExpiry) && isZero(rawDuration.isZero() ? 1 : 0)
            && isNonPositive(compareLongs(rawDuration.toMillis(), 18000L))) {
            this.staminaExpiry = Instant.now().plus(rawDuration);
            "".length();
            if ("  ".length() == -" ".length()) return;
        } else if (!isZero(rawDuration.isZero() ? 1 : 0)
            || isPositive(compareLongs(rawDuration.toMillis(), 18000L))) {
            this.staminaExpiry = null;
        }

        long remainingMillis =
            isNonNull(staminaExpiry) ? Duration.between(Instant.now(),
                staminaExpiry)
                .toMillis()
                : 0L;
        // Blend linearly towards 0.3 while the remaining time is within the base time window
        if (isNonNull(staminaExpiry) && isNonNegative(compareLongs(remainingMillis, 0L))
            && isNonPositive(compareLongs(remainingMillis, baseTime))) {
            // Example with default 1.0, baseTime 6000 and 3000 ms left: 1.0 − 0.7 × 0.5 = 0.65. At
            // 0 ms left it equals the default, and at baseTime it equals 0.3.
            this.staminaFactor = defaultFactor - (defaultFactor - 0.3) * remainingMillis / baseTime;
        }
    }

    /**
     * Starts from constants[6]. Any ore other than the first string-table entry adds 2, and
     * another 2 if the coal bag holds more than constants[7]. One more is added when bank ore is
     * not used or the name contains the second entry. Example: a non-default ore with a full bag
     * and useBankOre false gives base + 5.
     */
    private int getWeightModifier(boolean useBankOre, String strategy) {
        int modifier;
        modifier = constants[6];
        int isDefaultOre = strategy.equals(stringTable[constants[0]]) ? 1 : 0;
        if (isZero(isDefaultOre)) {
            modifier += 2;
        }
        if (isZero(isDefaultOre) && isGreaterThan(context.getCoalBag().getCount(), constants[7])) {
            modifier += 2;
        }
        if (!isNonZero(useBankOre ? 1 : 0)
            || isNonZero(strategy.contains(stringTable[constants[1]]) ? 1 : 0)) {
            modifier++;
        }
        return modifier;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    /**
     * Returns only the sign of the comparison, so callers can test it with isPositive or
     * isNonPositive without subtracting longs.
     */
    private static int compareLongs(long x, long y) {
        return x < y ? -1 : x == y ? 0 : 1;
    }

    private static boolean isGreaterThan(int a, int b) {
        return a > b;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Base64-decodes first, then XORs each character with the key, cycling through it. With a
     * three-character key, character 4 uses key index 4 % 3 = 1. An empty key would divide by zero
     * in the modulo.
     */
    private static String decodeXor(String base64Encoded, String key) {
        base64Encoded = new String(
            Base64.getDecoder().decode(base64Encoded.getBytes(StandardCharsets.UTF_8)),
            StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIdx = constants[0];
        char[] encryptedChars = base64Encoded.toCharArray();
        int len = encryptedChars.length;
        for (int idx = constants[0]; isLessThan(idx, len); idx++) {
            char decodedChar = (char) (encryptedChars[idx] ^ keyChars[keyIdx % keyChars.length]);
            out.append(decodedChar);
            "".length();
            keyIdx++;
            "".length();
            if (((" ".length() ^ (2 ^ 0x40)) & (70 + 140 - 201 + 190 ^ 111 + 28 - 61 + 54
                ^ -" ".length())) <= -" ".length()) return null;
        }
        return String.valueOf(out);
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Needs a stored RuneScape profile setting that is non-null and at least constants[35], and
     * also the item constants[36] worn. A missing setting gives false.
     */
    private boolean hasStaminaEffect() {
        Integer skillValue = configManager.getRSProfileConfiguration(stringTable[constants[33]],
            stringTable[constants[34]], Integer.class);
        return (isNonNull(skillValue) && isAtLeast(skillValue, constants[35]))
            && Equipment.contains(constants[36]);
    }

    /**
     * Clamps varValue into the range from constants[0] to constants[2] before scaling. If
     * constants[3] × clamped is 128, base is (67 + 2) / 100 = 0.69, which is then multiplied by
     * staminaFactor.
     */
    private double getSkillMultiplier(int varValue) {
        double base =
            (67 + constants[3] * Math.min(Math.max(varValue, constants[0]), constants[2]) / 64.0)
                / 100.0;
        return base * staminaFactor;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Adds up count × price for six groups of item ids. The sum is rounded half up, so 1234.5
     * becomes 1235.
     */
    private int getInventoryValue() {
        double value = 0;
        value += context.getInventory()
            .countItems(constants[20], constants[21], constants[22], constants[23])
            * ItemIds.GOLD_BAR.getPrice();

        value += context.getInventory()
            .countItems(constants[24], constants[19], constants[25], constants[18])
            * ItemIds.COAL.getPrice();

        value += context.getInventory()
            .countItems(constants[26])
            * ItemIds.ADAMANTITE_BAR.getPrice();

        value += context.getInventory()
            .countItems(constants[27])
            * ItemIds.ADAMANTITE_ORE.getPrice();

        value += context.getInventory()
            .countItems(constants[28])
            * ItemIds.MITHRIL_BAR.getPrice();

        value += context.getInventory()
            .countItems(constants[29])
            * ItemIds.MITHRIL_ORE.getPrice();

        return (int) Math.round(value);
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    static {
        // Order matters: the string table indexes through constants, and the decoders read
        // constants too.
        initConstants();
        initStringTable();
        // Assigning a static final field before its textual declaration is legal in Java when it
        // is done by simple name inside a static block.
        logger = LoggerFactory.getLogger(AgilityProfitCalculator.class);
    }

    private static final Logger logger;

    public double calculateEnergyCost() {
        BlastFurnaceOre preheatedOre = selector.getCurrentStrategy();
        // This ore id is both the coal threshold for isCoalBelow and the oreRequired argument of
        // both getItemValue calls.
        int oreIdToUse = OreType.fromOreName(preheatedOre.getOreName());
        boolean coalBelowTarget = context.getFurnaceContents().isCoalBelow(oreIdToUse);
        int currentAgilityFactor = client.getWeight();
        int invValue = getInventoryValue();
        // The working figure is the client weight minus the inventory value. It is reused as a
        // base by both prices below.
        currentAgilityFactor -= invValue;
        int goldBarPrice =
            currentAgilityFactor + (int) Math.round(getItemValue(constants[0] != 0, oreIdToUse));
        int coalPrice =
            currentAgilityFactor + (int) Math.round(getItemValue(constants[1] != 0, oreIdToUse));
        // Evaluated before updateStaminaEffect because that method needs the run count to size its
        // blend window.
        int runCount = getWeightModifier(coalBelowTarget, preheatedOre.getOreName());
        double modifierFactor = getEquipmentBoost(runCount);
        // Must precede every getSkillMultiplier call below, since those read the staminaFactor set
        // here.
        updateStaminaEffect(runCount);
        // With coal below target, two 9-weighted terms are summed. Otherwise the weights are 9, 5
        // and 4 over three figures. Either way, the equipment boost is subtracted and the total is
        // rounded to a whole number, returned as a double.
        if (isNonZero(coalBelowTarget ? 1 : 0)) {
            double skillMultiplier = getSkillMultiplier(currentAgilityFactor);
            double partialProfit = 9.0 * skillMultiplier;
            skillMultiplier = getSkillMultiplier(goldBarPrice);
            partialProfit += 9.0 * skillMultiplier;
            partialProfit -= modifierFactor;
            return Math.round(partialProfit);
        } else {
            double skillMultiplier = getSkillMultiplier(goldBarPrice);
            double partialProfit = 9.0 * skillMultiplier;
            skillMultiplier = getSkillMultiplier(currentAgilityFactor);
            partialProfit += 5.0 * skillMultiplier;
            skillMultiplier = getSkillMultiplier(coalPrice);
            partialProfit += 4.0 * skillMultiplier;
            partialProfit -= modifierFactor;
            return Math.round(partialProfit);
        }
    }
}
