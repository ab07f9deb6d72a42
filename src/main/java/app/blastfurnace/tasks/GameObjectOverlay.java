/*
 * Highlights the game object that the current interaction step targets. On each render it takes
 * the latest task from FurnaceSelector. Only for an ObjectInteractTask does it ask ObjectCache for
 * the object with that task's id. It outlines the object's clickbox, fills it with a translucent
 * copy of the same colour, and centres the task name below it.
 */
package app.blastfurnace.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;

import net.runelite.api.GameObject;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class GameObjectOverlay extends Overlay {
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    private FurnaceSelector state;
    @Inject
    private ObjectCache objectSource;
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

    /**
     * A dynamic position lets render draw at scene coordinates instead of in a fixed panel slot.
     */
    GameObjectOverlay()
	{
		setPosition(OverlayPosition.DYNAMIC);
	}

	@Override
    public Dimension render(Graphics2D graphics)
	{
		BlastFurnaceTask task = state.getLastResult();
		if (isNull(task) || isZero(task instanceof ObjectInteractTask ? 1 : 0))
		{
			return null;
		}
		Color color = Color.BLUE;
		GameObject object = objectSource.getObject(((ObjectInteractTask) task).getObjectId());
		Shape clickbox = object.getClickbox();
		// Without a clickbox there is nothing to outline or to place the label against, so drawing
		// stops.
		if (isNull(clickbox))
		{
			return null;
		}
		graphics.setColor(color);
		graphics.draw(clickbox);
		// The fill reuses the outline's RGB values and takes its alpha from constants[0].
		graphics.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), constants[ 0 ]));
		graphics.fill(clickbox);
		TextComponent component = new TextComponent();
		Rectangle bounds = object.getClickbox().getBounds();
		FontMetrics metrics = graphics.getFontMetrics();
		int textWidth = metrics.stringWidth(task.getName());
		metrics.getHeight();
		// The label's x centres the name on the clickbox bounds. Its y is the bottom edge of those
		// bounds, so the text sits under the object.
		component.setPosition(new Point(((int) bounds.getX() + bounds.width / constants[ 1 ]) - textWidth / constants[ 1 ],
				(int) bounds.getY() + bounds.height));
		component.setColor(color);
		component.setText(task.getName());
		component.render(graphics);
		return null;
	}
	private static void initConstants()
	{
		constants = new int[2];
		constants[ 0 ] = 0x3f ^ 0x2b;
		constants[ 1 ] = "  ".length();
	}
}
