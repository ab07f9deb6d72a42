// Stand-in for the RuneLite client's TileObject, with Unethicalite's interaction (the real client is not served by any registry).
package net.runelite.api;

import host.World;
import net.runelite.api.coords.WorldPoint;

public class TileObject
{
	private final int id;
	private final WorldPoint location;

	public TileObject(int id, WorldPoint location)
	{
		this.id = id;
		this.location = location;
	}

	public int getId()
	{
		return id;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public void interact(int op)
	{
		World.act("object " + id + " interact option " + op);
	}
}
