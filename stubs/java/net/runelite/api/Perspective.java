// Stand-in for the RuneLite client's Perspective (the real client is not served by any registry).
package net.runelite.api;

import java.awt.Polygon;
import net.runelite.api.coords.LocalPoint;

/**
 * Plain top-down projection on a 765x503 canvas: the player's tile is centred at (256, 170) of the
 * game view, 32 px per tile, north up.
 */
public class Perspective
{
	public static final int TILE_PX = 32;
	public static final int CENTRE_X = 256;
	public static final int CENTRE_Y = 170;

	/**
	 * Ignores client and never returns null, unlike the camera projection.
	 */
	public static Polygon getCanvasTilePoly(Client client, LocalPoint local)
	{
		int dx = local.getX() / LocalPoint.TILE_UNITS - LocalPoint.SCENE_CENTRE;
		int dy = local.getY() / LocalPoint.TILE_UNITS - LocalPoint.SCENE_CENTRE;
		int cx = CENTRE_X + dx * TILE_PX;
		int cy = CENTRE_Y - dy * TILE_PX;
		int h = TILE_PX / 2;
		return new Polygon(
			new int[]{cx - h, cx + h, cx + h, cx - h},
			new int[]{cy - h, cy - h, cy + h, cy + h},
			4);
	}
}
