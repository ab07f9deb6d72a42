/*
 * Outlines bank items that the current withdraw step needs and labels each one with that step's
 * name. On every frame it reads the latest task from the injected FurnaceSelector. It draws only
 * when that task is a WithdrawItemsTask whose item ids include the slot being rendered. The border
 * and label go straight onto the slot's canvas bounds, so nothing is kept between frames.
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
import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class BankItemOverlay extends WidgetItemOverlay {
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    Client client;
    @Inject
    private FurnaceSelector state;
    @Inject
    private ItemManager itemManager;
	/**
	 * Filled once by the static block before any instance exists. Index 0 is the divisor that
	 * centres the label, and indexes 1 and 2 feed the match test in the lambda below.
	 */
	private static int[] constants;
	static
	{
		initConstants();
	}
	private static boolean isZero(int i)
	{
		return i == 0;
	}

	private static boolean isNonZero(int i)
	{
		return i != 0;
	}

	private static boolean isNull(Object value)
	{
		return value == null;
	}

    private static void initConstants()
	{
		constants = new int[3];
		constants[ 0 ] = "  ".length();
		constants[ 1 ] = " ".length();
		constants[ 2 ] = (0x1c ^ 0x5e) & ~(0x38 ^ 0x7a);
	}

    BankItemOverlay()
	{
		// Registers the overlay for bank item widgets, so renderItemOverlay is called once for
		// each bank slot that is rendered.
		showOnBank();
	}

    @Override
    public void renderItemOverlay(Graphics2D graphics, int itemId, WidgetItem widgetItem)
	{
		// Any other task type, or no task yet, leaves the bank undrawn.
		BlastFurnaceTask task = state.getLastResult();
		if (isNull(task) || isZero(task instanceof WithdrawItemsTask ? 1 : 0))
		{
			return;
		}
		WithdrawItemsTask withdrawTask = (WithdrawItemsTask) task;
		// Only outline bank items that the current withdraw task asks for
		if (isNonZero(Arrays.stream(withdrawTask.getItemIds()).noneMatch(id ->
		{
			int matches;
			if (equalInts(id, itemId))
			{
				matches = constants[ 1 ];
				"".length();
				if ("   ".length() <= 0)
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
		Color color = ColorScheme.BRAND_ORANGE;
		Rectangle bounds = widgetItem.getCanvasBounds();
		graphics.setColor(color);
		graphics.draw(bounds);
		TextComponent text = new TextComponent();
		text.setColor(color);
		text.setText(withdrawTask.getName());
		FontMetrics metrics = graphics.getFontMetrics();
		int textWidth = metrics.stringWidth(withdrawTask.getName());
		int textHeight = metrics.getHeight();
		// constants[0] is the length of a two-character string, so the label is centred: slot left
		// edge plus half the slot width minus half the text width, raised by half a line height
		// above the slot.
		text.setPosition(new Point(((int) bounds.getX() + bounds.width / constants[ 0 ]) - textWidth / constants[ 0 ],
				(int) bounds.getY() - textHeight / constants[ 0 ]));
		text.render(graphics);
	}

	private static boolean equalInts(int i, int i2)
	{
		return i == i2;
	}
}
