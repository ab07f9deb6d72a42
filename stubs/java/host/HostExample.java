// Stand-in for the client's host of the plug-in: injector, events, overlays and scenarios (the real client is not served by any registry).
package host;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import javax.imageio.ImageIO;
import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.WidgetItemOverlay;

/**
 * Does the client's part for the plug-in and no more: builds the injector, starts the plug-in,
 * posts events to its @Subscribe methods, draws its overlays, and plays scenario files.
 */
public class HostExample
{
	public static final int CANVAS_WIDTH = 765;
	public static final int CANVAS_HEIGHT = 503;

	private static Injector injector;
	private static SquireBlastFurnace plugin;
	private static OverlayManager overlayManager;
	private static ConfigManager configManager;
	private static int tickCount;

	static
	{
		System.setProperty("java.awt.headless", "true");
	}

	public static void main(String[] args) throws IOException
	{
		if (args.length < 1)
		{
			System.out.println("usage: HostExample SCENARIO_FILE");
			return;
		}
		List<String> lines = Files.readAllLines(Paths.get(args[0]));
		start();
		run(lines);
		stop();
	}

	public static Injector getInjector()
	{
		return injector;
	}

	public static SquireBlastFurnace getPlugin()
	{
		return plugin;
	}

	public static OverlayManager getOverlayManager()
	{
		return overlayManager;
	}

	/** Resets the world, injects and starts a new plug-in, and spawns the three furnace objects. */
	public static SquireBlastFurnace start()
	{
		World.reset();
		tickCount = 0;
		SquireBlastFurnace instance = new SquireBlastFurnace();
		Client client = new Client();
		configManager = new ConfigManager();
		overlayManager = new OverlayManager();
		ItemManager itemManager = new ItemManager();
		injector = Guice.createInjector(new AbstractModule()
		{
			@Override
			protected void configure()
			{
				bind(Client.class).toInstance(client);
				bind(ConfigManager.class).toInstance(configManager);
				bind(OverlayManager.class).toInstance(overlayManager);
				bind(ItemManager.class).toInstance(itemManager);
				bind(SquireBlastFurnace.class).toInstance(instance);
			}
		}, instance);
		plugin = instance;
		callLifecycle("startUp");
		spawn(9100, new WorldPoint(1943, 4967, 0));
		spawn(26707, new WorldPoint(1948, 4957, 0));
		spawn(9092, new WorldPoint(1940, 4963, 0));
		return plugin;
	}

	/** Shuts the plug-in down. */
	public static void stop()
	{
		callLifecycle("shutDown");
	}

	/** Adds a game object to the world and posts its spawned event. */
	public static GameObject spawn(int id, WorldPoint p)
	{
		GameObject object = World.spawn(id, p);
		World.objects.add(object);
		GameObjectSpawned event = new GameObjectSpawned();
		event.setGameObject(object);
		post(event);
		return object;
	}

	/** Invokes every @Subscribe method of the plug-in whose one parameter takes this event. */
	public static void post(Object event)
	{
		// Only the plug-in's own @Subscribe methods, superclasses included, receive events here,
		// with no priority read. They run in whatever order getDeclaredMethods returns, which Java
		// leaves unspecified.
		for (Class<?> c = plugin.getClass(); c != null; c = c.getSuperclass())
		{
			for (Method method : c.getDeclaredMethods())
			{
				if (method.isAnnotationPresent(Subscribe.class)
					&& method.getParameterCount() == 1
					&& method.getParameterTypes()[0].isInstance(event))
				{
					invoke(method, event);
				}
			}
		}
	}

	/** Prints "tick N" and posts one GameTick. */
	public static void tick()
	{
		tickCount++;
		System.out.println("tick " + tickCount);
		post(new GameTick());
	}

	/** Draws every added overlay over a plain canvas into a PNG file and returns the image. */
	public static BufferedImage render(String file) throws IOException
	{
		BufferedImage image = new BufferedImage(CANVAS_WIDTH, CANVAS_HEIGHT, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
		g.setColor(new Color(24, 26, 30));
		g.fillRect(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT);

		List<WidgetItem> inventorySlots = new ArrayList<>();
		for (int i = 0; i < Math.min(28, World.inventory.size()); i++)
		{
			inventorySlots.add(slot(World.inventory.get(i), inventorySlot(i)));
		}
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 10));
		for (int i = 0; i < 28; i++)
		{
			drawSlot(g, inventorySlot(i), i < World.inventory.size() ? World.inventory.get(i) : null);
		}
		List<WidgetItem> bankSlots = new ArrayList<>();
		if (World.bankOpen)
		{
			for (int i = 0; i < World.bank.size(); i++)
			{
				Rectangle bounds = bankSlot(i);
				bankSlots.add(slot(World.bank.get(i), bounds));
				drawSlot(g, bounds, World.bank.get(i));
			}
		}

		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
		List<Overlay> overlays = new ArrayList<>(overlayManager.getOverlays());
		overlays.sort(Comparator.comparing(Overlay::getLayer));
		for (Overlay overlay : overlays)
		{
			Graphics2D og = (Graphics2D) g.create();
			try
			{
				if (overlay instanceof WidgetItemOverlay)
				{
					WidgetItemOverlay itemOverlay = (WidgetItemOverlay) overlay;
					if (itemOverlay.isShownOnInventory())
					{
						for (WidgetItem item : inventorySlots)
						{
							itemOverlay.renderItemOverlay(og, item.getWidget().getItemId(), item);
						}
					}
					if (itemOverlay.isShownOnBank())
					{
						for (WidgetItem item : bankSlots)
						{
							itemOverlay.renderItemOverlay(og, item.getWidget().getItemId(), item);
						}
					}
				}
				else
				{
					// Only TOP_LEFT overlays are shifted, by 8 px; every other position draws at
					// the canvas origin, unlike the client's overlay renderer, which places each
					// position in its own area.
					if (overlay.getPosition() == OverlayPosition.TOP_LEFT)
					{
						og.translate(8, 8);
					}
					overlay.render(og);
				}
			}
			catch (RuntimeException e)
			{
				printError(e, overlay.getClass().getSimpleName());
			}
			finally
			{
				og.dispose();
			}
		}
		g.dispose();

		File out = new File(file);
		if (out.getAbsoluteFile().getParentFile() != null)
		{
			out.getAbsoluteFile().getParentFile().mkdirs();
		}
		ImageIO.write(image, "png", out);
		System.out.println("rendered " + file);
		return image;
	}

	/** Plays scenario lines; see stubs/sample.scenario for the format. */
	public static void run(List<String> lines) throws IOException
	{
		String group = SquireBlastFurnaceConfig.class.getAnnotation(ConfigGroup.class).value();
		for (int n = 1; n <= lines.size(); n++)
		{
			String line = lines.get(n - 1).trim();
			if (line.isEmpty() || line.startsWith("#"))
			{
				continue;
			}
			String[] w = line.split("\\s+");
			boolean known;
			try
			{
				known = runLine(w, line, group);
			}
			catch (RuntimeException e)
			{
				known = false;
			}
			if (!known)
			{
				System.out.println("scenario line " + n + ": unknown: " + line);
			}
		}
	}

	private static boolean runLine(String[] w, String line, String group) throws IOException
	{
		switch (w[0])
		{
			case "config":
				if (w.length < 3)
				{
					return false;
				}
				configManager.setConfiguration(group, w[1], line.split("\\s+", 3)[2]);
				return true;
			case "player":
				if (w.length != 4 && !(w.length == 5 && w[4].equals("moving")))
				{
					return false;
				}
				World.player = new WorldPoint(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
				World.moving = w.length == 5;
				return true;
			case "inventory":
				fill(World.inventory, w, false);
				return true;
			case "equipment":
				fill(World.equipment, w, false);
				return true;
			case "bank":
				if (w.length == 2 && (w[1].equals("open") || w[1].equals("closed")))
				{
					World.bankOpen = w[1].equals("open");
					return true;
				}
				fill(World.bank, w, true);
				return true;
			case "pin":
				if (w.length != 2 || !(w[1].equals("open") || w[1].equals("closed")))
				{
					return false;
				}
				World.pinOpen = w[1].equals("open");
				return true;
			case "production":
				if (w.length != 2 || !(w[1].equals("open") || w[1].equals("closed")))
				{
					return false;
				}
				World.productionOpen = w[1].equals("open");
				return true;
			case "varbit":
				if (w.length != 3)
				{
					return false;
				}
				World.varbits.put(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				return true;
			case "run":
				if (w.length != 3 || !(w[2].equals("on") || w[2].equals("off")))
				{
					return false;
				}
				World.runEnergy = Integer.parseInt(w[1]);
				World.runOn = w[2].equals("on");
				return true;
			case "agility":
				if (w.length != 2)
				{
					return false;
				}
				World.boostedLevels.put(Skill.AGILITY, Integer.parseInt(w[1]));
				return true;
			case "weight":
				if (w.length != 2)
				{
					return false;
				}
				World.weight = Integer.parseInt(w[1]);
				return true;
			case "profile":
				if (w.length < 4)
				{
					return false;
				}
				World.profile.put(w[1] + "." + w[2], line.split("\\s+", 4)[3]);
				return true;
			case "tick":
				if (w.length > 2)
				{
					return false;
				}
				int count = w.length == 2 ? Integer.parseInt(w[1]) : 1;
				for (int i = 0; i < count; i++)
				{
					tick();
				}
				return true;
			case "render":
				if (w.length != 2)
				{
					return false;
				}
				render(w[1]);
				return true;
			default:
				return false;
		}
	}

	/**
	 * Replaces a list from "ID" or "IDxN" words. In the bank IDxN is one stack of N; in the
	 * inventory and equipment it is N slots of one each.
	 */
	private static void fill(List<Item> items, String[] w, boolean stacks)
	{
		List<Item> parsed = new ArrayList<>();
		for (int i = 1; i < w.length; i++)
		{
			String[] parts = w[i].split("x", 2);
			int id = Integer.parseInt(parts[0]);
			int n = parts.length == 2 ? Integer.parseInt(parts[1]) : 1;
			if (stacks)
			{
				parsed.add(new Item(id, n));
			}
			else
			{
				for (int k = 0; k < n; k++)
				{
					parsed.add(new Item(id, 1));
				}
			}
		}
		items.clear();
		items.addAll(parsed);
	}

	private static void callLifecycle(String name)
	{
		for (Class<?> c = plugin.getClass(); c != null; c = c.getSuperclass())
		{
			try
			{
				Method method = c.getDeclaredMethod(name);
				method.setAccessible(true);
				method.invoke(plugin);
				return;
			}
			catch (NoSuchMethodException e)
			{
				// look in the superclass
			}
			catch (InvocationTargetException e)
			{
				// A startUp or shutDown that throws is only printed here, and start() still spawns
				// the objects and returns the plug-in. The client's plug-in manager instead
				// reports such a failure as a failed start.
				printError(e.getCause(), name);
				return;
			}
			catch (IllegalAccessException e)
			{
				printError(e, name);
				return;
			}
		}
	}

	private static void invoke(Method method, Object event)
	{
		try
		{
			method.setAccessible(true);
			method.invoke(plugin, event);
		}
		catch (InvocationTargetException e)
		{
			printError(e.getCause(), method.getName());
		}
		catch (IllegalAccessException e)
		{
			printError(e, method.getName());
		}
	}

	private static void printError(Throwable e, String where)
	{
		System.out.println("error: " + e.getClass().getSimpleName() + ": " + e.getMessage() + " (in " + where + ")");
	}

	/** Inventory slot i: 4 columns x 7 rows of 36x32 at the lower right. */
	private static Rectangle inventorySlot(int i)
	{
		return new Rectangle(580 + (i % 4) * 42, 235 + (i / 4) * 36, 36, 32);
	}

	/** Bank slot i: 8 columns at the left centre. */
	private static Rectangle bankSlot(int i)
	{
		int rows = (World.bank.size() + 7) / 8;
		int top = (CANVAS_HEIGHT - rows * 36) / 2;
		return new Rectangle(20 + (i % 8) * 44, top + (i / 8) * 36, 36, 32);
	}

	private static WidgetItem slot(Item item, Rectangle bounds)
	{
		return new WidgetItem(new Widget("item slot", item.getId(), bounds), item.getQuantity(), bounds);
	}

	private static void drawSlot(Graphics2D g, Rectangle bounds, Item item)
	{
		g.setColor(item == null ? new Color(60, 60, 64) : new Color(110, 110, 116));
		g.fill(bounds);
		if (item != null)
		{
			g.setColor(Color.WHITE);
			g.drawString(String.valueOf(item.getId()), bounds.x + 2, bounds.y + 20);
		}
	}
}
