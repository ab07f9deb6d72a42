// Stand-in for the Unethicalite client's Inventory (the real client is not served by any registry).
package net.unethicalite.api.items;

import host.World;
import net.runelite.api.Item;

/** 28 slots; each Item in the world's inventory list takes one. */
public class Inventory
{
	public static boolean contains(int... ids)
	{
		return Items.first(World.inventory, ids) != null;
	}

	public static Item getFirst(int... ids)
	{
		return Items.first(World.inventory, ids);
	}

	public static int getCount(int... ids)
	{
		return Items.count(World.inventory, ids);
	}

	public static int getFreeSlots()
	{
		return 28 - World.inventory.size();
	}

	public static boolean isFull()
	{
		return getFreeSlots() <= 0;
	}
}
