// Stand-in for the RuneLite client's LineComponent (the real client is not served by any registry).
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;

/** Left text at the left edge, right text right-aligned in the width the panel gives. */
public class LineComponent implements LayoutableRenderableEntity
{
	private final String left;
	private final String right;
	private Dimension preferredSize = new Dimension();

	private LineComponent(String left, String right)
	{
		this.left = left;
		this.right = right;
	}

	public static Builder builder()
	{
		return new Builder();
	}

	@Override
	public void setPreferredSize(Dimension size)
	{
		this.preferredSize = size;
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		FontMetrics metrics = graphics.getFontMetrics();
		int baseline = metrics.getAscent();
		TextComponent text = new TextComponent();
		// Both sides are always drawn white in this stub, whereas RuneLite's LineComponent builder
		// takes a separate colour for the left and right text.
		text.setColor(Color.WHITE);
		text.setText(left);
		text.setPosition(new Point(0, baseline));
		text.render(graphics);
		text.setText(right);
		text.setPosition(new Point(preferredSize.width - metrics.stringWidth(right), baseline));
		text.render(graphics);
		return new Dimension(preferredSize.width, metrics.getHeight());
	}

	public static class Builder
	{
		private String left = "";
		private String right = "";

		public Builder left(String left)
		{
			this.left = left;
			return this;
		}

		public Builder right(String right)
		{
			this.right = right;
			return this;
		}

		public LineComponent build()
		{
			return new LineComponent(left, right);
		}
	}
}
