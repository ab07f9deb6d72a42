// Stand-in for the RuneLite client's GameObjectSpawned event (the real client is not served by any registry).
package net.runelite.api.events;

import net.runelite.api.GameObject;

public class GameObjectSpawned
{
	private GameObject gameObject;

	public GameObject getGameObject()
	{
		return gameObject;
	}

	public void setGameObject(GameObject gameObject)
	{
		this.gameObject = gameObject;
	}
}
