/*
 * Draws a statistics panel for the Blast Furnace plugin: a title, elapsed run time, smelted count,
 * XP per hour, total value and profit per hour, or nothing when the plugin's paint is disabled.
 * Its labels come from the static strings array, which the class's static initializer fills once,
 * through three decoding helpers, before any instance can render. Numbers come from the injected
 * BarProfitTracker, and the start time comes from the plugin passed to the constructor.
 */
package gg.normetro.minigames.overlays;

import app.blastfurnace.tasks.ValueFormatter;
import app.blastfurnace.tasks.BarProfitTracker;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

/**
 * Statistics overlay for Blast Furnace
 */
@Singleton
public class StatisticsOverlay extends OverlayPanel
{
    /**
     * Assigned once in the static initializer from the strings array, so it holds whatever that
     * slot decoded to, including null if decoding failed.
     */
    public static final String title;

    private final SquireBlastFurnace blastFurnace;

    @Inject
    private BarProfitTracker statistics;
    @Inject
    private SquireBlastFurnaceConfig config;

    private final TaskManager taskManager;

    /**
     * The plugin is handed to OverlayPanel as the overlay's owner and kept to read the paint flag
     * and start time on every frame.
     */
    @Inject
    StatisticsOverlay(final SquireBlastFurnace plugin)
    {
        super(plugin);
        this.blastFurnace = plugin;
        taskManager = plugin.getManager();

    }

    @Override
    public Dimension render(Graphics2D graphics) {
        // Returning null here skips building the panel entirely, so no rows are added while paint
        // is disabled.
        if (blastFurnace.isPaintDisabled()) {
            return null;
        }

        // Set preferred size for the panel
        panelComponent.setPreferredSize(new Dimension(174, 0));

        // Add border around the panel
        panelComponent.setBorder(new Rectangle(10, 10, 10, 10)); // Padding around the panel

        // Add title with brand orange color
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(strings[0])
                .build());

        // Calculate elapsed time since start
        Duration duration = Duration.between(blastFurnace.getStarted(), Instant.now());

        // Add elapsed time line
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[1])
                .right(Time.format(duration))  // Elapsed time formatted
                .build());

        // Add smelted count line
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[2])
                .right(ValueFormatter.format(statistics.getSmeltedCount()))
                .build());

        // Add XP per hour line
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[3])
                .right(ValueFormatter.format(statistics.getXpPerHour()))
                .build());

        // Add total value line
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[4])
                .right(ValueFormatter.formatValue(statistics.getTotalValue()))
                .build());

        // Add profit per hour line
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[5])
                .right(ValueFormatter.format(statistics.getProfitPerHour()))
                .build());

        // Render the panel and return its dimensions
        return super.render(graphics);
    }

    /**
     * Index and size values for the string table; the static block fills them before strings is
     * created, because its size and slots depend on them.
     */
    private static int[] cons;

    /**
     * render reads fixed slots 0 to 5, while the initializer writes to the slots named by cons, so
     * changing either side can shift which label appears on which row.
     */
    private static String[] strings;

    static {
        // Initialize integer constants array
        cons = new int[12];
        cons[0] = (0x57^0x01) + (0x6e^0x78) - (0xd9^0xbe) + (0x24+0x6c-0x11+0x16);
        cons[1] = (0x1c^0x5f)^(0xd0^0x87);
        cons[2] = (0xf6^0xa7) & ~(0xa^0x5b);
        cons[3] = (0x9b+0x3e-0x4c+0x25)^(0x23+0x7a-0x55+0x70);
        cons[4] = 1;
        cons[5] = "  ".length();
        cons[6] = "   ".length();
        cons[7] = 0x47^0x43;
        cons[8] = (0x3b+0x1c+0x18+0x1c)^(0x7c+0x33-0x88+0x67);
        cons[9] = (0x2c^0x5f)^(0x45^0x30);
        cons[10] = 0x33^0x34;
        cons[11] = (0x3b+0x6d-0x87+0x8d)^(0x4c+0x28+0x15+0x1d);

        // Initialize string array
        strings = new String[cons[10]];
        // The three helpers are mixed per slot; any helper that fails leaves a null in its slot
        // rather than stopping class loading.
        strings[cons[2]] = decryptCipher("", "");
        strings[cons[4]] = decryptCipher("", "");
        strings[cons[5]] = decryptDes("", "");
        strings[cons[6]] = decryptDes("", "");
        strings[cons[7]] = xorDecode("", "");
        strings[cons[8]] = decryptCipher("", "");
        strings[cons[9]] = xorDecode("", "");

        // This runs after the strings are filled, so title sees the decoded value.
        title = strings[cons[9]];
    }

    // region String Decryption Methods
    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    /**
     * Hashes the password with MessageDigest and uses the whole digest as key bytes,
     * Base64-decodes the input, runs it through the cipher in mode cons[5] and reads the result as
     * UTF-8.
     */
    private static String decryptCipher(String ciphertext, String password) {
        try {
            SecretKeySpec skeyspec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)),
                    ""
            );
            Cipher cipher = Cipher.getInstance("");
            cipher.init(cons[5], skeyspec);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8
            );
        } catch (Exception e) {
            // Any exception, such as an unknown algorithm or bad padding, is printed and turned
            // into a null result.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the text, then XORs each character with the key character at keyIndex modulo
     * the key length. For a 3-character key, with keyIndex starting at k, character i uses key[(k
     * + i) % 3], so the key repeats across longer text.
     */
    private static String xorDecode(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = cons[2];
        char[] textChars = text.toCharArray();
        int textLength = textChars.length;
        for (int i = cons[2]; isLessThan(i, textLength); ++i) {
            char currentChar = textChars[i];
            output.append((char) (currentChar ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(output);
    }

    /**
     * Follows the same steps as decryptCipher, but Arrays.copyOf trims the digest to cons[11]
     * bytes, or pads it with zero bytes if the digest is shorter, before building a DES key.
     */
    private static String decryptDes(String encryptedText, String password) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)),
                            cons[11]
                    ),
                    "DES"
            );
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(cons[5], skeySpec);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8
            );
        } catch (Exception e) {
            // As in decryptCipher, a failure prints the stack trace and returns null.
            e.printStackTrace();
        }
        return null;
    }
}
