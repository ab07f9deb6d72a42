// Stand-in for the RuneLite client's TitleComponent (the real client is not served by any registry).
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;

/** One line of text centred in the width the panel gives. */
public class TitleComponent implements LayoutableRenderableEntity
{
	private final String text;
	private final Color color;
	private Dimension preferredSize = new Dimension();

	private TitleComponent(String text, Color color)
	{
		this.text = text;
		this.color = color;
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
		TextComponent line = new TextComponent();
		line.setText(text);
		line.setColor(color);
		line.setPosition(new Point((preferredSize.width - metrics.stringWidth(text)) / 2, metrics.getAscent()));
		line.render(graphics);
		return new Dimension(preferredSize.width, metrics.getHeight());
	}

	public static class Builder
	{
		private String text = "";
		private Color color = Color.WHITE;

		public Builder text(String text)
		{
			this.text = text;
			return this;
		}

		public Builder color(Color color)
		{
			this.color = color;
			return this;
		}

		public TitleComponent build()
		{
			return new TitleComponent(text, color);
		}
	}
}
