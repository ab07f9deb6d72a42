// Stand-in for the Unethicalite client's Movement (the real client is not served by any registry).
package net.unethicalite.api.movement;

import host.World;
import net.runelite.api.coords.WorldPoint;

public class Movement
{
	/** Records the walk and keeps the destination; the player does not move. */
	public static void setDestination(WorldPoint p)
	{
		World.destination = p;
		World.act("walk " + p.getX() + " " + p.getY() + " " + p.getPlane());
	}

	public static WorldPoint getDestination()
	{
		return World.destination;
	}

	public static boolean isRunEnabled()
	{
		return World.runOn;
	}

	public static int getRunEnergy()
	{
		return World.runEnergy;
	}

	public static void toggleRun()
	{
		World.runOn = !World.runOn;
		World.act(World.runOn ? "run on" : "run off");
	}
}
