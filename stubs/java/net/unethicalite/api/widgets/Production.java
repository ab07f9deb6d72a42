// Stand-in for the Unethicalite client's Production (the real client is not served by any registry).
package net.unethicalite.api.widgets;

import host.World;

public class Production
{
	public static boolean isOpen()
	{
		return World.productionOpen;
	}

	public static void choosePreviousOption()
	{
		World.act("production choose-previous");
	}
}
