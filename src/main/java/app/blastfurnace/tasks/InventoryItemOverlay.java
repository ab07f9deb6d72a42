/*
 * Outlines the inventory item that the current inventory step needs and labels it with that step's
 * name. For an InventoryItemTask it finds a slot whose id is among the task's item ids and stores
 * that WidgetItem in the static lastItem. From then on it draws at lastItem instead of testing the
 * slot being rendered. lastItem is public and static, so it is shared with any code that reads or
 * clears it. While it is set, the highlight stays on that slot.
 */
package app.blastfurnace.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.ImageComponent;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class InventoryItemOverlay extends WidgetItemOverlay {
    /**
     * Set by the static block: constants[1] holds the length of a one-character string, so this
     * starts out true.
     */
    public static boolean enabled = false;
    /**
     * Shared by every instance and kept between frames. Once it is non-null, it overrides the slot
     * passed to renderItemOverlay.
     */
    public static WidgetItem lastItem;
    @Inject
    Client client;
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    private FurnaceSelector state;
    @Inject
    private ItemManager itemManager;
	
	private static int[] constants;
	static
	{
		initConstants();
		enabled = constants[ 1 ] != 0;
	}
	private static boolean isNull(Object value)
	{
		return value == null;
	}

	private static boolean isZero(int i)
	{
		return i == 0;
	}
	private static boolean isNonNull(Object value)
	{
		return value != null;
	}

	private static void initConstants()
	{
		constants = new int[3];
		constants[ 0 ] = "  ".length();
		constants[ 1 ] = " ".length();
		constants[ 2 ] = (0x66 ^ 0x61) & ~(6 ^ 1);
	}

	private static boolean equalInts(int i, int i2)
	{
		return i == i2;
	}

	private static boolean isNonZero(int i)
	{
		return i != 0;
	}

    InventoryItemOverlay()
	{
		showOnInventory();
	}

    @Override
    public void renderItemOverlay(Graphics2D graphics, int itemId, WidgetItem widgetItem)
	{
		BlastFurnaceTask task = state.getLastResult();
		if (isNull(task) || isZero(task instanceof InventoryItemTask ? 1 : 0))
		{
			return;
		}
		// Once an item has been highlighted, keep highlighting that same item
		if (isNonNull(lastItem))
		{
			widgetItem = lastItem;
			// The id is read from the stored item's widget because the itemId parameter belongs to
			// whichever slot is being rendered now.
			itemId = widgetItem.getWidget().getItemId();
		}
		else
		{
			InventoryItemTask itemTask = (InventoryItemTask) task;
			// Copied into an effectively final local so the lambda below can capture it, because
			// the parameter itself can be reassigned above.
			int paramItemId = itemId;
			if (isNonZero(Arrays.stream(itemTask.getItemIds()).noneMatch(id ->
			{
				int matches;
				if (equalInts(id, paramItemId))
				{
					matches = constants[ 1 ];
					"".length();
					if (-" ".length() >= "   ".length())
					{
						return false;
					}
				}
				else
				{
					matches = constants[ 2 ];
				}
				return (matches & 0x1) != 0x0;
			}) ? 1 : 0))
			{
				return;
			}
		}
		lastItem = widgetItem;
		Color color = ColorScheme.BRAND_ORANGE;
		Rectangle bounds = widgetItem.getCanvasBounds();
		// ItemManager builds an outline image of the item's sprite in the brand colour, which is
		// drawn at the slot's top-left corner.
		BufferedImage outline = itemManager.getItemOutline(itemId, widgetItem.getQuantity(), color);
		ImageComponent image = new ImageComponent(outline);
		image.setPreferredLocation(new Point((int) bounds.getX(), (int) bounds.getY()));
		image.render(graphics);
		TextComponent text = new TextComponent();
		text.setColor(color);
		text.setText(task.getName());
		FontMetrics metrics = graphics.getFontMetrics();
		int textWidth = metrics.stringWidth(task.getName());
		int textHeight = metrics.getHeight();
		text.setPosition(new Point(((int) bounds.getX() + bounds.width / constants[ 0 ]) - textWidth / constants[ 0 ],
				(int) bounds.getY() - textHeight / constants[ 0 ]));
		text.render(graphics);
	}
}
