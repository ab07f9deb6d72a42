// Stand-in for the RuneLite client's Client (the real client is not served by any registry).
package net.runelite.api;

import host.World;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

/** Reads the world state; the host binds one instance. */
public class Client
{
	/** INVENTORY and EQUIPMENT always; BANK only while the bank is open, else null. */
	public ItemContainer getItemContainer(InventoryID id)
	{
		switch (id)
		{
			// Never null here, though the client returns null before loading.
			case INVENTORY:
				return new ItemContainer(World.inventory);
			case EQUIPMENT:
				return new ItemContainer(World.equipment);
			case BANK:
				return World.bankOpen ? new ItemContainer(World.bank) : null;
			default:
				return null;
		}
	}

	public int getVarbitValue(int varbit)
	{
		return World.varbits.getOrDefault(varbit, 0);
	}

	public int getBoostedSkillLevel(Skill skill)
	{
		return World.boostedLevels.getOrDefault(skill, 1);
	}

	public int getWeight()
	{
		return World.weight;
	}

	public Widget getWidget(WidgetInfo info)
	{
		return World.widget(info);
	}
}
