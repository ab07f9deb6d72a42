// Stand-in for the Unethicalite client's TileObjects (the real client is not served by any registry).
package net.unethicalite.api.entities;

import host.World;
import net.runelite.api.GameObject;
import net.runelite.api.TileObject;

public class TileObjects
{
	/** The spawned object with one of these ids nearest to the player, or null if none. */
	public static TileObject getNearest(int... ids)
	{
		TileObject nearest = null;
		int best = Integer.MAX_VALUE;
		for (GameObject object : World.objects)
		{
			if (!matches(object.getId(), ids))
			{
				continue;
			}
			int distance = object.getWorldLocation().distanceTo(World.player);
			if (nearest == null || distance < best)
			{
				nearest = object;
				best = distance;
			}
		}
		return nearest;
	}

	private static boolean matches(int id, int[] ids)
	{
		for (int wanted : ids)
		{
			if (wanted == id)
			{
				return true;
			}
		}
		return false;
	}
}
