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
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Equipping Gauntlets")
public class EquipGauntletsTask extends FurnaceTask<InventoryItemTask>
{
	@Inject
	public EquipGauntletsTask(final SquireBlastFurnace furnace) {
		super(furnace, InventoryItemTask.class, s -> {
			int result;
			if (isZero(s.equals(StringTable.goldBarName) ? 1 : 0) && isZero(s.equals(StringTable.goldOreName) ? 1 : 0) && isZero(s.equals(StringTable.goldBarAltName) ? 1 : 0) && !isNonZero(s.equals(StringTable.goldOreAltName) ? 1 : 0)) {
				result = (lookupInts4[0]);
			} else {
				result = (lookupInts4[2]);
			}
			return ((result & 1) != 0);
		});
	}

	@Override
	public boolean execute(final InventoryItemTask task, final BlastFurnaceScript context) {
		final Item equip = isNonZero(Bank.isOpen() ? 1 : 0) ? Bank.Inventory.getFirst(task.getItemIds()) : Inventory.getFirst(task.getItemIds());
		if (isNull(equip)) {
			return false;
		}
		equip.interact(lookupStrings[lookupInts4[0]], lookupStrings[lookupInts4[2]], lookupStrings[lookupInts4[3]]);
		return false;
	}

	private static boolean isZero(final int r) {
		return r == 0;
	}

	private static boolean isNonZero(final int r) {
		return r != 0;
	}

	private static void initIntTable4() {
		lookupInts4 = new int[5];
		lookupInts4[0] = ((158 ^ 167) & (~((169 ^ 144))));
		lookupInts4[1] = ("   ".length());
		lookupInts4[2] = (" ".length());
		lookupInts4[3] = ("  ".length());
		lookupInts4[4] = ((97 ^ 68) ^ ((34) ^ (15)));
	}

	private static boolean isNull(final Object r) {
		return r == null;
	}

	private static String decryptDesKeyed(final String encrypted, final String keyValue) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("")
									.digest(keyValue.getBytes(StandardCharsets.UTF_8)),
							lookupInts4[4]), "DES"
			);
			final Cipher des = Cipher.getInstance("DES");
			des.init(lookupInts4[3], secretKey);
			String initialValue = new String(des.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			return initialValue;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static boolean isLessThan(final int s, final int u) {
		return s < u;
	}

	// Decodes the encoded string table used by this task
	private static void initStringTable() {
		lookupStrings = new String[lookupInts4[1]];
		lookupStrings[lookupInts4[0]] = decryptWithDigestKey("", "");
		lookupStrings[lookupInts4[2]] = xorDecode("", "");
		lookupStrings[lookupInts4[3]] = decryptDesKeyed("", "");
	}

	private static String decryptWithDigestKey(final String encrypted, final String keyValue) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(
					MessageDigest.getInstance("")
							.digest(keyValue.getBytes(StandardCharsets.UTF_8)), ""
			);
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(lookupInts4[3], secretKey);
			String initialValue = new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			return initialValue;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String xorDecode(String text, final String keyStr) {
		// Base64
		text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] key = keyStr.toCharArray();
		int keyLength = lookupInts4[0];
		char[] chars = text.toCharArray();
		int length = chars.length;
		int i = lookupInts4[0];
		while (isLessThan(i, length)) {
			char ch = chars[i];
			ch ^= key[keyLength % key.length];
			sb.append((char) ch);
			keyLength++;
			i++;
		}
		return String.valueOf(sb);
	}

	private static String[] lookupStrings;
	private static int[] lookupInts4;

	static {
		initIntTable4();
		initStringTable();
	}
}
