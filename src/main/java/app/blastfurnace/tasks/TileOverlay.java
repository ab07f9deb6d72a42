/*
 * Marks the tile that the current walking step leads to. For a WalkToTask it converts the world
 * destination to a local point and projects that tile to a canvas polygon. It then outlines and
 * translucently fills the polygon and centres the task name under it. Each lookup that can yield
 * null ends the frame without drawing.
 */
package app.blastfurnace.tasks;

import com.google.inject.Inject;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

public class TileOverlay extends Overlay {
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    private Client client;
    @Inject
    private FurnaceSelector state;
	private static int[] constants;
	static
	{
		initConstants();
	}

	TileOverlay()
	{
		// A dynamic position lets the overlay draw at scene coordinates.
		setPosition(OverlayPosition.DYNAMIC);
	}

	@Override
    public Dimension render(Graphics2D graphics)
	{
		BlastFurnaceTask task = state.getLastResult();
		if (isNull(task) || isZero(task instanceof WalkToTask ? 1 : 0))
		{
			return null;
		}
		Color color = ColorScheme.PROGRESS_COMPLETE_COLOR;
		// LocalPoint.fromWorld returns null when the destination lies outside the currently loaded
		// scene, so far-off destinations get no marker.
		LocalPoint local = LocalPoint.fromWorld(client, ((WalkToTask) task).getDestination());
		if (isNull(local))
		{
			return null;
		}
		// Projected from the tile's local point on every render, so the polygon follows camera
		// movement. It is null when the tile can't be projected, e.g. behind the camera.
		Polygon tilePoly = Perspective.getCanvasTilePoly(client, local);
		if (isNull(tilePoly))
		{
			return null;
		}
		graphics.setColor(color);
		graphics.draw(tilePoly);
		// The fill reuses the outline's RGB values and takes its alpha from constants[0].
		graphics.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), constants[ 0 ]));
		graphics.fill(tilePoly);
		TextComponent component = new TextComponent();
		Rectangle bounds = tilePoly.getBounds();
		FontMetrics metrics = graphics.getFontMetrics();
		int textWidth = metrics.stringWidth(task.getName());
		metrics.getHeight();
		// The x value centres the name on the polygon's bounding box. The y value is that box's
		// bottom edge, so the label sits below the tile.
		component.setPosition(new Point(((int) bounds.getX() + bounds.width / constants[ 1 ]) - textWidth / constants[ 1 ], (int) bounds.getY() + bounds.height));
		component.setColor(color);
		component.setText(task.getName());
		component.render(graphics);
		return null;
	}
	private static boolean isZero(int i)
	{
		return i == 0;
	}
	private static boolean isNull(Object value)
	{
		return value == null;
	}

	private static void initConstants()
	{
		constants = new int[2];
		constants[ 0 ] = 3 ^ 0x17;
		constants[ 1 ] = "  ".length();
	}
}
