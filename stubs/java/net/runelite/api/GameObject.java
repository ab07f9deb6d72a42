// Stand-in for the RuneLite client's GameObject (the real client is not served by any registry).
package net.runelite.api;

import java.awt.Rectangle;
import java.awt.Shape;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public class GameObject extends TileObject
{
	public GameObject(int id, WorldPoint location)
	{
		super(id, location);
	}

	/**
	 * A 40x60 box standing on the object's tile as projected now, or null when the tile is
	 * outside the scene. The projection reads the world only, so no client is passed.
	 */
	public Shape getClickbox()
	{
		LocalPoint local = LocalPoint.fromWorld(null, getWorldLocation());
		if (local == null)
		{
			return null;
		}
		Rectangle tile = Perspective.getCanvasTilePoly(null, local).getBounds();
		// A fixed box, not the client's model-shaped clickbox.
		return new Rectangle(tile.x + tile.width / 2 - 20, tile.y + tile.height - 60, 40, 60);
	}
}
