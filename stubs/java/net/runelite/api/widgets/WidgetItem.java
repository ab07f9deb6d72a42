// Stand-in for the RuneLite client's WidgetItem (the real client is not served by any registry).
package net.runelite.api.widgets;

import java.awt.Rectangle;

/** One item slot as drawn on the canvas. */
public class WidgetItem
{
	private final Widget widget;
	private final int quantity;
	private final Rectangle canvasBounds;

	public WidgetItem(Widget widget, int quantity, Rectangle canvasBounds)
	{
		this.widget = widget;
		this.quantity = quantity;
		this.canvasBounds = canvasBounds;
	}

	public Widget getWidget()
	{
		return widget;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public Rectangle getCanvasBounds()
	{
		return new Rectangle(canvasBounds);
	}
}
