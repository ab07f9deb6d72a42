// Stand-in for the Unethicalite client's Equipment (the real client is not served by any registry).
package net.unethicalite.api.items;

import host.World;

public class Equipment
{
	public static boolean contains(int... ids)
	{
		return Items.first(World.equipment, ids) != null;
	}

	public static int getCount(int... ids)
	{
		return Items.count(World.equipment, ids);
	}
}
