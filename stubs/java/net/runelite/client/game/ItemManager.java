// Stand-in for the RuneLite client's ItemManager (the real client is not served by any registry).
package net.runelite.client.game;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/** The game's item art is not here, so an outline is a blank 36x32 image with a thin frame. */
public class ItemManager
{
	public BufferedImage getItemOutline(int itemId, int quantity, Color color)
	{
		BufferedImage image = new BufferedImage(36, 32, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setColor(color);
		g.drawRect(0, 0, 35, 31);
		g.dispose();
		return image;
	}
}
