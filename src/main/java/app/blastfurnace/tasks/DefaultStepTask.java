package app.blastfurnace.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireBlastFurnace;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
	name = "Default step",
	priority = -1
)
public class DefaultStepTask extends FurnaceTask<BlastFurnaceTask>
{
	@Inject
	public DefaultStepTask(final SquireBlastFurnace bf) {
		super(bf, BlastFurnaceTask.class);
	}

	@Override
	public boolean execute(final BlastFurnaceTask task, final BlastFurnaceScript context) {
		if (isNonZero(session.matches(task) ? 1 : 0)) {
			return false;
		}
		final Player self = Players.getLocal();
		// Let an ongoing walk finish unless it is already close to its destination
		if (isNonZero(self.isMoving() ? 1 : 0) && isZero(task instanceof InventoryItemTask ? 1 : 0)) {
			final WorldPoint dest = Movement.getDestination();
			if (isNonNull(dest) && isGreaterThan(dest.distanceTo(self.getWorldLocation()), lookupInts3[1])) {
				return false;
			}
		}
		return task.execute(furnace.getContext());
	}

	private static boolean isGreaterThan(final int val1, final int val2) {
		return val1 > val2;
	}

	private static boolean isZero(final int val) {
		return val == 0;
	}

	private static boolean isNonZero(final int r) {
		return r != 0;
	}

	private static boolean isNonNull(final Object r) {
		return r != null;
	}

	private static void initIntTable3() {
		lookupInts3 = new int[2];
		lookupInts3[0] = ((233 ^ 160) & (~((250 ^ 179))));
		lookupInts3[1] = ("  ".length());
	}

	private static int[] lookupInts3;

	static {
		initIntTable3();
	}
}
