// Stand-in for the RuneLite client's PanelComponent (the real client is not served by any registry).
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * A dark translucent box with its children stacked top to bottom. The border rectangle is the
 * padding: x left, y top, width right, height bottom.
 */
public class PanelComponent implements LayoutableRenderableEntity
{
	private static final int GAP = 1;

	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	private Dimension preferredSize = new Dimension(129, 0);
	private Rectangle border = new Rectangle(4, 4, 4, 4);

	public List<LayoutableRenderableEntity> getChildren()
	{
		return children;
	}

	@Override
	public void setPreferredSize(Dimension preferredSize)
	{
		this.preferredSize = preferredSize;
	}

	public void setBorder(Rectangle border)
	{
		this.border = border;
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		int width = preferredSize.width;
		Dimension inner = new Dimension(width - border.x - border.width, 0);

		// Measure the children on a scratch image first, so the box can be drawn beneath them.
		BufferedImage scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		Graphics2D measure = scratch.createGraphics();
		measure.setFont(graphics.getFont());
		int height = border.y + border.height;
		for (LayoutableRenderableEntity child : children)
		{
			child.setPreferredSize(inner);
			height += child.render(measure).height + GAP;
		}
		measure.dispose();
		height = Math.max(height, preferredSize.height);

		graphics.setColor(new Color(30, 30, 30, 200));
		graphics.fillRect(0, 0, width, height);
		graphics.setColor(new Color(60, 60, 60, 220));
		graphics.drawRect(0, 0, width - 1, height - 1);

		int y = border.y;
		for (LayoutableRenderableEntity child : children)
		{
			Graphics2D g = (Graphics2D) graphics.create();
			g.translate(border.x, y);
			y += child.render(g).height + GAP;
			g.dispose();
		}
		return new Dimension(width, height);
	}
}
