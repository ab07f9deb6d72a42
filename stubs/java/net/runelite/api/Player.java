// Stand-in for the RuneLite client's Player (the real client is not served by any registry).
package net.runelite.api;

import host.World;
import net.runelite.api.coords.WorldPoint;

/** The local player, read from the world state. */
public class Player
{
	public WorldPoint getWorldLocation()
	{
		return World.player;
	}

	public boolean isMoving()
	{
		return World.moving;
	}
}
