// Stand-in for the RuneLite client's ItemContainer (the real client is not served by any registry).
package net.runelite.api;

import java.util.List;

/** A live view over one of the world's item lists. */
public class ItemContainer
{
	private final List<Item> items;

	public ItemContainer(List<Item> items)
	{
		this.items = items;
	}

	public Item[] getItems()
	{
		return items.toArray(new Item[0]);
	}

	/** Sums the quantities of every stack with this id. */
	public int count(int id)
	{
		int total = 0;
		for (Item item : items)
		{
			if (item.getId() == id)
			{
				total += item.getQuantity();
			}
		}
		return total;
	}
}
