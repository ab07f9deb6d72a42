// Stand-in for the Unethicalite client's Players (the real client is not served by any registry).
package net.unethicalite.api.entities;

import net.runelite.api.Player;

public class Players
{
	public static Player getLocal()
	{
		// Never null here, unlike the client's when logged out.
		return new Player();
	}
}
