package app.blastfurnace.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
	name = "Turning run on",
	priority = 1
)
public class RunToggleTask extends Task
{
	int runEnergyThreshold = lookupInts[0];

	@Override
	public boolean run() {
		if (isNonZero(Movement.isRunEnabled() ? 1 : 0)) {
			return false;
		}
		if (isLessThan(Movement.getRunEnergy(), runEnergyThreshold)) {
			return false;
		}
		Movement.toggleRun();
		// Pick a new random energy level for the next toggle
		runEnergyThreshold = Rand.nextInt(lookupInts[2], lookupInts[3]);
		return true;
	}

	private static void initIntTable() {
		lookupInts = new int[5];
		lookupInts[0] = ((186 ^ 165) ^ (71 ^ 65));
		lookupInts[1] = ((247 ^ 146) ^ ((65) ^ (53))) & ((29 ^ 117) ^ ((192) ^ (185)) ^ (-(" ".length())));
		lookupInts[2] = ((133 ^ 138));
		lookupInts[3] = ((255 ^ 150) ^ ((238) ^ (181)));
		lookupInts[4] = (" ".length());
	}

	private static boolean isLessThan(final int u, final int c) {
		return u < c;
	}

	private static boolean isNonZero(final int r) {
		return r != 0;
	}

	private static int[] lookupInts;

	static {
		initIntTable();
	}
}
