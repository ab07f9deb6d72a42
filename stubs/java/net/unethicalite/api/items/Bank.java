// Stand-in for the Unethicalite client's Bank (the real client is not served by any registry).
package net.unethicalite.api.items;

import host.World;
import net.runelite.api.Item;

/** Reads the world's bank list whether the bank window is open or not. */
public class Bank
{
	public enum WithdrawMode
	{
		DEFAULT,
		ITEM,
		NOTED
	}

	public static boolean isOpen()
	{
		return World.bankOpen;
	}

	public static boolean isPinWindowOpen()
	{
		return World.pinOpen;
	}

	public static Item getFirst(int... ids)
	{
		return Items.first(World.bank, ids);
	}

	/** Records the request only; no item moves. */
	public static void withdrawAll(int id, WithdrawMode mode)
	{
		World.act("bank withdraw-all " + id + " " + mode);
	}

	public static int getCount(int... ids)
	{
		return Items.count(World.bank, ids);
	}

	public static boolean contains(int... ids)
	{
		return Items.first(World.bank, ids) != null;
	}

	/** The inventory as seen beside the open bank. */
	public static class Inventory
	{
		public static Item getFirst(int... ids)
		{
			return Items.first(World.inventory, ids);
		}
	}
}
