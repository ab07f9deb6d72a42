// Stand-in for the RuneLite client's TextComponent (the real client is not served by any registry).
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;

/** Text with a black shadow; the position is the left end of the baseline. */
public class TextComponent implements LayoutableRenderableEntity
{
	private String text;
	private Point position = new Point();
	private Color color = Color.WHITE;

	public void setText(String text)
	{
		this.text = text;
	}

	public void setPosition(Point position)
	{
		this.position = position;
	}

	public void setColor(Color color)
	{
		this.color = color;
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		graphics.setColor(Color.BLACK);
		graphics.drawString(text, position.x + 1, position.y + 1);
		graphics.setColor(color);
		graphics.drawString(text, position.x, position.y);
		FontMetrics metrics = graphics.getFontMetrics();
		return new Dimension(metrics.stringWidth(text), metrics.getHeight());
	}
}
