package app.blastfurnace.tasks;

import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;

import host.HostExample;
import host.World;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the plug-in in the stand-in host, as the host example does, with run already on so that
 * the run toggle stays out of the way.
 */
abstract class PluginTestBase {
    static final WorldPoint AT_FURNACE = new WorldPoint(1942, 4967, 0);

    SquireBlastFurnace plugin;

    @BeforeEach
    void startPlugin() {
        plugin = HostExample.start();
        World.runOn = true;
    }

    @AfterEach
    void stopPlugin() {
        HostExample.stop();
    }

    static void config(String key, Object value) {
        HostExample.getInjector().getInstance(ConfigManager.class)
                .setConfiguration(SquireBlastFurnaceConfig.class.getAnnotation(ConfigGroup.class).value(), key,
                        String.valueOf(value));
    }

    /** One slot of one each per id. */
    static void fill(List<Item> items, int... ids) {
        items.clear();
        for (int id : ids) {
            items.add(new Item(id, 1));
        }
    }

    BlastFurnaceScript context() {
        return plugin.getContext();
    }

    /** Posts one game tick and returns the step the plug-in chose on it. */
    BlastFurnaceTask step() {
        HostExample.tick();
        return plugin.getSession().getLastResult();
    }

    /** A step by its kind and its ids: its name is hidden. */
    static String describe(BlastFurnaceTask task) {
        if (task instanceof WithdrawItemsTask) {
            return "withdraw " + Arrays.toString(((WithdrawItemsTask) task).getItemIds());
        }
        if (task instanceof InventoryItemTask) {
            return "item " + Arrays.toString(((InventoryItemTask) task).getItemIds());
        }
        if (task instanceof ObjectInteractTask) {
            return "object " + ((ObjectInteractTask) task).getObjectId();
        }
        if (task instanceof WidgetClickTask) {
            return "widget " + ((WidgetClickTask) task).getWidget();
        }
        if (task instanceof WalkToTask) {
            WorldPoint p = ((WalkToTask) task).getDestination();
            return "walk " + p.getX() + " " + p.getY() + " " + p.getPlane();
        }
        return String.valueOf(task);
    }

    String nextStep() {
        return describe(step());
    }
}
