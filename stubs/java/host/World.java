// Stand-in for the client's game world, read by every stand-in class (the real client is not served by any registry).
package host;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

/**
 * The one shared world state. Tests and the host set these fields directly; the stand-ins read
 * them. No game rules run here: a withdraw or interaction only records an action.
 */
public final class World
{
	/** Where the bank's deposit-inventory button is drawn while the bank is open. */
	public static final Rectangle DEPOSIT_INVENTORY_BOUNDS = new Rectangle(430, 300, 36, 36);

	/** One Item per occupied slot (28 slots). */
	public static final List<Item> inventory = new ArrayList<>();
	public static final List<Item> bank = new ArrayList<>();
	public static final List<Item> equipment = new ArrayList<>();
	public static boolean bankOpen;
	public static boolean pinOpen;
	public static WorldPoint player;
	public static boolean moving;
	/** 0..100. */
	public static int runEnergy;
	public static boolean runOn;
	/** 0 when unset. */
	public static final Map<Integer, Integer> varbits = new HashMap<>();
	/** 1 when unset. */
	public static final Map<Skill, Integer> boostedLevels = new HashMap<>();
	public static int weight;
	/** Spawned game objects. */
	public static final List<GameObject> objects = new ArrayList<>();
	public static boolean productionOpen;
	/** RS-profile config, "group.key" to value. */
	public static final Map<String, String> profile = new HashMap<>();
	/** Menu actions an item offers, by item id (Item.hasAction reads them); empty by default. */
	public static final Map<Integer, List<String>> itemActions = new HashMap<>();
	/** Every action the plug-in performed, in order. */
	public static final List<String> actions = new ArrayList<>();
	/** The last destination given to Movement.setDestination. */
	public static WorldPoint destination;

	static
	{
		reset();
	}

	private World()
	{
	}

	/** Empty lists and maps, all closed; player at (1940, 4962, 0), not moving, run off, energy 100. */
	public static void reset()
	{
		inventory.clear();
		bank.clear();
		equipment.clear();
		bankOpen = false;
		pinOpen = false;
		player = new WorldPoint(1940, 4962, 0);
		moving = false;
		runEnergy = 100;
		runOn = false;
		varbits.clear();
		boostedLevels.clear();
		weight = 0;
		objects.clear();
		productionOpen = false;
		profile.clear();
		itemActions.clear();
		actions.clear();
		destination = null;
	}

	/** Prints an action the plug-in performed and records it. */
	public static void act(String line)
	{
		System.out.println(line);
		actions.add(line);
	}

	/** Creates a game object; it joins World.objects only when the host adds it. */
	public static GameObject spawn(int id, WorldPoint p)
	{
		return new GameObject(id, p);
	}

	/** The widget of that name if it is shown now, else null. */
	public static Widget widget(WidgetInfo info)
	{
		// Only the deposit-inventory button ever exists here; the client returns any widget that
		// is loaded.
		if (info == WidgetInfo.BANK_DEPOSIT_INVENTORY && bankOpen)
		{
			return new Widget(info.name(), -1, DEPOSIT_INVENTORY_BOUNDS);
		}
		return null;
	}
}
