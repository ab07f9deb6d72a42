// Stand-in for the RuneLite client's Item, with Unethicalite's interactions (the real client is not served by any registry).
package net.runelite.api;

import host.World;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class Item
{
	private final int id;
	private final int quantity;

	public Item(int id, int quantity)
	{
		this.id = id;
		this.quantity = quantity;
	}

	public int getId()
	{
		return id;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public void interact(String... actions)
	{
		World.act("item " + id + " interact "
			+ Arrays.stream(actions).map(String::valueOf).collect(Collectors.joining(",")));
	}

	public void interact(int op)
	{
		World.act("item " + id + " interact option " + op);
	}

	/** True when World.itemActions lists this action for the item's id. */
	public boolean hasAction(String action)
	{
		List<String> actions = World.itemActions.get(id);
		return actions != null && action != null && actions.contains(action);
	}
}
