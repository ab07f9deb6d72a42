package app.blastfurnace.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireBlastFurnace;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;

@TaskDesc(
	name = "Bank filling coal bag"
)
public class FillCoalBagTask extends FurnaceTask<InventoryItemTask>
{
	@Inject
	public FillCoalBagTask(final SquireBlastFurnace furnace) {
		super(furnace, InventoryItemTask.class,
				s -> s.toLowerCase().contains(lookupStrings[lookupInts2[3]]));
	}

	@Override
	public boolean execute(final InventoryItemTask task, final BlastFurnaceScript context) {
		Item coalBag = Bank.Inventory.getFirst(task.getItemIds());
		if (isNull(coalBag)) {
			return false;
		}

		boolean hasAction = coalBag.hasAction(lookupStrings[lookupInts2[0]]);
		if (isNonZero(hasAction ? 1 : 0)) {
			coalBag.interact(lookupStrings[lookupInts2[1]]);
			return false;
		} else {
			coalBag.interact(lookupStrings[lookupInts2[2]]);
			context.getCoalBag().recordDeposit();
		}
		return true;
	}

	private static void initIntTable2() {
		lookupInts2 = new int[6];
		lookupInts2[0] = ((139 ^ 161) & (~((238 ^ 196))));
		lookupInts2[1] = (" ".length());
		lookupInts2[2] = ("  ".length());
		lookupInts2[3] = ("   ".length());
		lookupInts2[4] = ((60 ^ 56));
		lookupInts2[5] = ((122 ^ 114));
	}

	private static boolean isNonZero(final int r) {
		return r != 0;
	}

	private static boolean isNull(final Object r) {
		return r == null;
	}

	private static boolean isLessThan(final int s, final int u) {
		return s < u;
	}

	// Decodes the encoded string table used by this task
	private static void initStringTable() {
		lookupStrings = new String[lookupInts2[4]];
		lookupStrings[lookupInts2[0]] = decryptWithDigestKey("", "");
		lookupStrings[lookupInts2[1]] = decryptDesKeyed("", "");
		lookupStrings[lookupInts2[2]] = decryptDesKeyed("", "");
		lookupStrings[lookupInts2[3]] = xorDecode("", "");
	}

	private static String xorDecode(String text, final String keyStr) {
		// Base64
		text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] key = keyStr.toCharArray();
		int keyLength = lookupInts2[0];
		char[] chars = text.toCharArray();
		int length = chars.length;
		int i = lookupInts2[0];
		while (isLessThan(i, length)) {
			char ch = chars[i];
			ch ^= key[keyLength % key.length];
			sb.append((char) ch);
			keyLength++;
			i++;
		}
		return String.valueOf(sb);
	}

	private static String decryptDesKeyed(final String encrypted, final String keyValue) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("")
									.digest(keyValue.getBytes(StandardCharsets.UTF_8)),
							lookupInts2[5]), "DES"
			);
			final Cipher des = Cipher.getInstance("DES");
			des.init(lookupInts2[2], secretKey);
			String initialValue = new String(des.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			return initialValue;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String decryptWithDigestKey(final String encrypted, final String keyValue) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(
					MessageDigest.getInstance("")
							.digest(keyValue.getBytes(StandardCharsets.UTF_8)), ""
			);
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(lookupInts2[2], secretKey);
			String initialValue = new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			return initialValue;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String[] lookupStrings;
	private static int[] lookupInts2;

	static {
		initIntTable2();
		initStringTable();
	}
}
