/*
 * Formats an integer with one of three format strings chosen by magnitude, dividing larger values
 * by a scale factor first. At class load the static block fills intConstants and then formats.
 * Each formats entry comes from one of the two cipher helpers, which work on Base64 text and a key
 * string.
 */
package app.blastfurnace.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ValueFormatter {

    private static String[] formats;

    private static int[] intConstants;

    static {
        // intConstants must be filled first, because initFormats and both cipher helpers index
        // into it.
        initIntConstants();
        initFormats();
    }

    /**
     * The key bytes are the MD5 digest of the key string. Any exception is printed and yields
     * null, which initFormats stores in formats unchanged.
     */
    private static String decryptBlowfish(String str, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("MD5");
            byte[] digest = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(digest, "Blowfish");

            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[5], keySpec);
            byte[] dec = cipher.doFinal(
                    Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)));
            return new String(dec, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isLessThan(int i1, int i2) {
        return i1 < i2;
    }

    private static void initIntConstants() {
        intConstants = new int[9];
        intConstants[0] = -(~0x1492 & 0x55DF) & (~0x3010 & 0x1F7FC);
        intConstants[1] = (0xA7 ^ 0x99 ^ " ".length()) & (0x6B ^ 0x27 ^ (0x62 ^ 0x11) ^ -" ".length());
        intConstants[2] = " ".length();
        intConstants[3] = ~0x290C & 0x98BF8C;
        intConstants[4] = ~0x411 & 0x7F9;
        intConstants[5] = "  ".length();
        intConstants[6] = -(~0x340 & 0x3BDE) & (~0x520 & 0xF7FFD);
        intConstants[7] = "   ".length();
        intConstants[8] = 0xE8 ^ 0x9F ^ 25 + 7 - -21 + 74;
    }

    /**
     * Thresholds are exclusive, so a value equal to intConstants[0] takes the second branch.
     * Integer division drops the remainder, so the scaled figure is rounded toward zero.
     */
    public static String format(int value) {
        if (isLessThan(value, intConstants[0])) {
            return String.format(formats[intConstants[1]], value);
        } else if (isLessThan(value, intConstants[3])) {
            return String.format(formats[intConstants[2]], value / intConstants[4]);
        } else {
            return String.format(formats[intConstants[5]], value / intConstants[6]);
        }
    }

    private static void initFormats() {
        formats = new String[intConstants[7]];
        formats[intConstants[1]] = decryptBlowfish("TFFKe2XhjKU=", "wdIas");
        formats[intConstants[2]] = decryptDes("vRFxOEoZu7w=", "wsCFU");
        formats[intConstants[5]] = decryptDes("c/gWYQ3Kl+g=", "BySVJ");
    }

    /**
     * The cast truncates toward zero and clamps to the int range, so 1234.9 becomes 1234.
     */
    public static String formatValue(double value) {
        return format((int) value);
    }

    /**
     * Arrays.copyOf cuts the MD5 digest to intConstants[8] bytes, or pads it with zeros, before it
     * is used as the DES key.
     */
    private static String decryptDes(String str, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("MD5");
            byte[] digest = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] keyBytes = Arrays.copyOf(digest, intConstants[8]);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[5], keySpec);
            byte[] dec = cipher.doFinal(
                    Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)));
            return new String(dec, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
