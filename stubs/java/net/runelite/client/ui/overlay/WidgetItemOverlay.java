// Stand-in for the RuneLite client's WidgetItemOverlay (the real client is not served by any registry).
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import net.runelite.api.widgets.WidgetItem;

/** The host calls renderItemOverlay for each item slot of the interfaces it shows on. */
public abstract class WidgetItemOverlay extends Overlay
{
	private boolean onInventory;
	private boolean onBank;

	protected WidgetItemOverlay()
	{
		setPosition(OverlayPosition.DYNAMIC);
	}

	public abstract void renderItemOverlay(Graphics2D graphics, int itemId, WidgetItem widgetItem);

	@Override
	public Dimension render(Graphics2D graphics)
	{
		// Draws nothing; RuneLite walks the item slots here.
		return null;
	}

	protected void showOnInventory()
	{
		onInventory = true;
	}

	protected void showOnBank()
	{
		onBank = true;
	}

	public boolean isShownOnInventory()
	{
		return onInventory;
	}

	public boolean isShownOnBank()
	{
		return onBank;
	}
}
