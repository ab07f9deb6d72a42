/*
 * Writes a number over selected inventory slots on each frame. Unlike the task-driven overlays, it
 * does not consult the current task. renderItemOverlay filters by item id alone, then reads the
 * count from the injected BlastFurnaceScript's coal bag at draw time, so the label shows the count
 * as it is at that moment.
 */
package app.blastfurnace.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.TextComponent;

/**
 * Draws a count beside four specific inventory items. The number comes from
 * the context's coal bag count, not from the slot's own quantity.
 */
@Singleton
public class InventoryCountOverlay extends WidgetItemOverlay {
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    private SquireBlastFurnace blastFurnace;
	@Inject
    private BlastFurnaceScript context;
	private static int[] constants;
	static
	{
		initConstants();
	}
	private static boolean notEqualInts(int i, int i2)
	{
		return i != i2;
	}

    /**
     * Registers for inventory item widgets, so renderItemOverlay runs once for each visible
     * inventory slot.
     */
    InventoryCountOverlay()
	{
		showOnInventory();
	}

	@Override
    public void renderItemOverlay(Graphics2D graphics, int itemId, WidgetItem widgetItem)
	{
		// Only the four item ids in constants[0..3] get a count
		if (notEqualInts(itemId, constants[ 0 ]) && notEqualInts(itemId, constants[ 1 ]))
		{
			if (notEqualInts(itemId, constants[ 2 ]) && notEqualInts(itemId, constants[ 3 ]))
			{
				return;
			}
		}

		Color color = ColorScheme.BRAND_ORANGE;
		Rectangle bounds = widgetItem.getCanvasBounds();
		TextComponent component = new TextComponent();
		// The label is nudged left of the slot's left edge by constants[4] and down from its top
		// edge by constants[5].
		component.setPosition(new Point(bounds.x - constants[ 4 ], bounds.y + constants[ 5 ]));
		component.setColor(color);
		// getCoalBag() and its count are read afresh on every frame for every matching slot.
		component.setText(Integer.toString(context.getCoalBag().getCount()));
		component.render(graphics);
	}
	private static void initConstants()
	{
		constants = new int[6];
		constants[ 0 ] = -(~0x4434 & 0x6536) & (~0 & 0x23fd);
		constants[ 1 ] = ~0x108 & 0x2ffb;
		constants[ 2 ] = ~0x300 & 0x671b;
		constants[ 3 ] = -(~0x1368 & 0x336f) & (~8 & 0x7fae);
		constants[ 4 ] = " ".length();
		constants[ 5 ] = 78 + 48 - 53 + 72 ^ 135 + 109 - 95 + 4;
	}
}
