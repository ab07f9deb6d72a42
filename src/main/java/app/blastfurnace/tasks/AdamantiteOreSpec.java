package app.blastfurnace.tasks;

public class AdamantiteOreSpec extends ItemBankDecision
{
	@Override
	public int getPrimaryItemId() {
		return lookupInts[0];
	}

	@Override
	protected int getSecondaryItemId() {
		return lookupInts[1];
	}

	@Override
	protected int getThreshold() {
		return OreType.ADAMANTITE.getAmount();
	}

	@Override
	protected BlastFurnaceTask getFallbackDecision() {
		return withdrawAdamantiteOre;
	}

	@Override
	public String getOreName() {
		return StringTable.adamantiteOreName;
	}

	private static void initIntTable() {
		lookupInts = new int[2];
		lookupInts[0] = (~0x441a & 0x45db);
		lookupInts[1] = (-(~0x910 & 0x4f97) & (~0x3040 & 0x7fff));
	}

	private static int[] lookupInts;

	static {
		initIntTable();
	}
}
