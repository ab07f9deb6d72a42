// Stand-in for the RuneLite client's LocalPoint (the real client is not served by any registry).
package net.runelite.api.coords;

import host.World;
import net.runelite.api.Client;

/**
 * A tile centre in scene units (128 per tile). The scene is 104x104 tiles, centred on the
 * player's tile (scene tile 52) at the moment fromWorld is called.
 */
public class LocalPoint
{
	public static final int TILE_UNITS = 128;
	public static final int SCENE_SIZE = 104;
	public static final int SCENE_CENTRE = SCENE_SIZE / 2;

	private final int x;
	private final int y;

	public LocalPoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	/** Null when the tile is on another plane or outside the scene around the player. */
	public static LocalPoint fromWorld(Client client, WorldPoint world)
	{
		WorldPoint player = World.player;
		if (world == null || world.getPlane() != player.getPlane())
		{
			return null;
		}
		// Centred on the player, not the client's scene base; client is ignored.
		int sceneX = world.getX() - player.getX() + SCENE_CENTRE;
		int sceneY = world.getY() - player.getY() + SCENE_CENTRE;
		if (sceneX < 0 || sceneX >= SCENE_SIZE || sceneY < 0 || sceneY >= SCENE_SIZE)
		{
			return null;
		}
		return new LocalPoint(sceneX * TILE_UNITS + TILE_UNITS / 2, sceneY * TILE_UNITS + TILE_UNITS / 2);
	}
}
