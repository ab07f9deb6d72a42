// Stand-in for the Unethicalite client's Widgets (the real client is not served by any registry).
package net.unethicalite.api.widgets;

import host.World;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public class Widgets
{
	public static Widget get(WidgetInfo info)
	{
		return World.widget(info);
	}
}
