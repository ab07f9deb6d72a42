// Stand-in helper for the Unethicalite client's item queries (the real client is not served by any registry).
package net.unethicalite.api.items;

import java.util.List;
import net.runelite.api.Item;

/** Shared list queries of Bank, Inventory and Equipment. */
final class Items
{
	private Items()
	{
	}

	static boolean matches(Item item, int[] ids)
	{
		for (int id : ids)
		{
			if (item.getId() == id)
			{
				return true;
			}
		}
		return false;
	}

	static Item first(List<Item> items, int[] ids)
	{
		for (Item item : items)
		{
			if (matches(item, ids))
			{
				return item;
			}
		}
		return null;
	}

	static int count(List<Item> items, int[] ids)
	{
		int total = 0;
		for (Item item : items)
		{
			if (matches(item, ids))
			{
				total += item.getQuantity();
			}
		}
		return total;
	}
}
