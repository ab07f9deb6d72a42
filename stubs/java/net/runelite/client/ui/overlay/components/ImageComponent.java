// Stand-in for the RuneLite client's ImageComponent (the real client is not served by any registry).
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

public class ImageComponent implements LayoutableRenderableEntity
{
	private final BufferedImage image;
	private Point preferredLocation = new Point();

	public ImageComponent(BufferedImage image)
	{
		this.image = image;
	}

	public void setPreferredLocation(Point preferredLocation)
	{
		this.preferredLocation = preferredLocation;
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		if (image == null)
		{
			return new Dimension();
		}
		graphics.drawImage(image, preferredLocation.x, preferredLocation.y, null);
		return new Dimension(image.getWidth(), image.getHeight());
	}
}
