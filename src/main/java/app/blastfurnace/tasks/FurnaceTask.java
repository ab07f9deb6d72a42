package app.blastfurnace.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.minigames.SquireBlastFurnace;

import java.util.function.Predicate;

public abstract class FurnaceTask<T extends BlastFurnaceTask> extends Task
{
	protected final SquireBlastFurnace furnace;
	protected final FurnaceSelector session;
	protected final Class<T> targetType;
	protected final Predicate<String> filter;

	public FurnaceTask(final SquireBlastFurnace furnace, final Class<T> targetClass) {
		this.furnace = furnace;
		session = furnace.getSession();
		targetType = targetClass;
		filter = null;
	}

	public FurnaceTask(final SquireBlastFurnace furnace, final Class<T> targetClass, final Predicate<String> filter) {
		this.furnace = furnace;
		session = furnace.getSession();
		targetType = targetClass;
		this.filter = filter;
		session.getPredicates().add(filter);
	}

	public abstract boolean execute(final T target, final BlastFurnaceScript context);

	@Override
	public boolean run() {
		final BlastFurnaceTask task = session.resolve();
		if (isZero(targetType.isInstance(task) ? 1 : 0)) {
			return false;
		}
		if (isNonNull(filter) && isZero(filter.test(task.getName()) ? 1 : 0)) {
			return false;
		}
		final BlastFurnaceScript ctx = furnace.getContext();
		return execute(targetType.cast(task), ctx);
	}

	private static boolean isZero(final int val) {
		return val == 0;
	}

	private static boolean isNonNull(final Object r) {
		return r != null;
	}
}
