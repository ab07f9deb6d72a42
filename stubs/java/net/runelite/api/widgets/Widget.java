// Stand-in for the RuneLite client's Widget, with Unethicalite's interaction (the real client is not served by any registry).
package net.runelite.api.widgets;

import host.World;
import java.awt.Rectangle;

public class Widget
{
	private final String name;
	private final int itemId;
	private final Rectangle bounds;

	/** name is what an interaction prints (a WidgetInfo name); itemId is -1 for no item. */
	public Widget(String name, int itemId, Rectangle bounds)
	{
		this.name = name;
		this.itemId = itemId;
		this.bounds = bounds;
	}

	public void interact(int op)
	{
		World.act("widget " + name + " interact option " + op);
	}

	public Rectangle getBounds()
	{
		return new Rectangle(bounds);
	}

	public int getItemId()
	{
		return itemId;
	}
}
