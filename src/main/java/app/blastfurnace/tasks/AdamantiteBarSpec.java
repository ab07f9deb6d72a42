package app.blastfurnace.tasks;

public class AdamantiteBarSpec extends BaseItemDecision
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
		return StringTable.adamantiteBarName;
	}

	private static void initIntTable() {
		lookupInts = new int[2];
		lookupInts[0] = (~0x6e30 & 0x6ff1);
		lookupInts[1] = (-(~0x1908 & 0x3fcd) & (~0x5000 & 0x7ffd));
	}

	private static int[] lookupInts;

	static {
		initIntTable();
	}
}
