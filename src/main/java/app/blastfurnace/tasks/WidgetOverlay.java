/*
 * Highlights the interface widget that the current click step targets. For a WidgetClickTask it
 * resolves the task's widget through the client, outlines and translucently fills its bounds, and
 * writes the task name in white, centred above it. Nothing is drawn when there is no task, when
 * the task is another type, or when the widget is not found.
 */
package app.blastfurnace.tasks;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class WidgetOverlay extends Overlay {
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    private FurnaceSelector state;
    @Inject
    private Client client;
	private static int[] constants;
    static
	{
		initConstants();
	}
    private static boolean isNull(Object value)
	{
		return value == null;
	}
    private static boolean isZero(int i)
	{
		return i == 0;
	}
	private static void initConstants()
	{
		constants = new int[2];
		constants[ 0 ] = 8 ^ 0x1c;
		constants[ 1 ] = "  ".length();
	}

    WidgetOverlay()
	{
		setPosition(OverlayPosition.DYNAMIC);
		// The ALWAYS_ON_TOP layer draws the highlight above the game interfaces, so the box is not
		// covered by the interface it marks.
		setLayer(OverlayLayer.ALWAYS_ON_TOP);
	}

	@Override
    public Dimension render(Graphics2D graphics)
	{
		BlastFurnaceTask task = state.getLastResult();
		if (isNull(task) || isZero(task instanceof WidgetClickTask ? 1 : 0))
		{
			return null;
		}
		// A null result means the client has no widget for that id right now, such as when its
		// interface is closed.
		Widget widget = client.getWidget(((WidgetClickTask) task).getWidget());
		if (isNull(widget))
		{
			return null;
		}
		Color color = ColorScheme.BRAND_BLUE;
		Rectangle rect = widget.getBounds();
		graphics.setColor(color);
		graphics.draw(rect);
		graphics.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), constants[ 0 ]));
		graphics.fill(rect);
		TextComponent text = new TextComponent();
		text.setColor(Color.WHITE);
		text.setText(task.getName());
		FontMetrics metrics = graphics.getFontMetrics();
		int textWidth = metrics.stringWidth(task.getName());
		int textHeight = metrics.getHeight();
		// The label is centred on the widget horizontally and raised half a line height above its
		// top edge, with constants[1], the length of a two-character string, as the divisor.
		text.setPosition(new Point(((int) rect.getX() + rect.width / constants[ 1 ]) - textWidth / constants[ 1 ],
				(int) rect.getY() - textHeight / constants[ 1 ]));
		text.render(graphics);
		return null;
	}
}
