package gg.normetro.minigames;

import app.blastfurnace.tasks.BankItemOverlay;
import app.blastfurnace.tasks.BarProfitTracker;
import app.blastfurnace.tasks.BlastFurnaceScript;
import app.blastfurnace.tasks.DefaultStepTask;
import app.blastfurnace.tasks.EquipGauntletsTask;
import app.blastfurnace.tasks.FillCoalBagTask;
import app.blastfurnace.tasks.FurnaceSelector;
import app.blastfurnace.tasks.GameObjectOverlay;
import app.blastfurnace.tasks.InventoryCountOverlay;
import app.blastfurnace.tasks.InventoryItemOverlay;
import app.blastfurnace.tasks.ObjectCache;
import app.blastfurnace.tasks.RunToggleTask;
import app.blastfurnace.tasks.TileOverlay;
import app.blastfurnace.tasks.WidgetOverlay;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigames.overlays.StatisticsOverlay;

import java.time.Instant;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

@PluginDescriptor(name = "Blast Furnace")
public class SquireBlastFurnace extends Plugin {

    /**
     * The tile by the bar dispenser where the player waits for the bars.
     */
    public static WorldPoint dispenserTile = new WorldPoint(1940, 4962, 0);

    private final TaskManager manager = new TaskManager();
    private Instant started;

    @Inject
    private Injector injector;
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    private OverlayManager overlayManager;
    @Inject
    private FurnaceSelector session;
    @Inject
    private BlastFurnaceScript context;
    @Inject
    private BarProfitTracker statistics;
    @Inject
    private ObjectCache objectCache;
    @Inject
    private StatisticsOverlay statisticsOverlay;
    @Inject
    private TileOverlay tileOverlay;
    @Inject
    private WidgetOverlay widgetOverlay;
    @Inject
    private GameObjectOverlay gameObjectOverlay;
    @Inject
    private InventoryItemOverlay inventoryItemOverlay;
    @Inject
    private BankItemOverlay bankItemOverlay;
    @Inject
    private InventoryCountOverlay inventoryCountOverlay;

    @Provides
    SquireBlastFurnaceConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireBlastFurnaceConfig.class);
    }

    @Override
    protected void startUp() {
        started = Instant.now();
        session.reset();
        context.reset();
        statistics.reset();
        overlayManager.add(statisticsOverlay);
        overlayManager.add(tileOverlay);
        overlayManager.add(widgetOverlay);
        overlayManager.add(gameObjectOverlay);
        overlayManager.add(inventoryItemOverlay);
        overlayManager.add(bankItemOverlay);
        overlayManager.add(inventoryCountOverlay);
        manager.add(injector.getInstance(RunToggleTask.class));
        manager.add(injector.getInstance(EquipGauntletsTask.class));
        manager.add(injector.getInstance(FillCoalBagTask.class));
        manager.add(injector.getInstance(DefaultStepTask.class));
    }

    @Override
    protected void shutDown() {
        overlayManager.remove(statisticsOverlay);
        overlayManager.remove(tileOverlay);
        overlayManager.remove(widgetOverlay);
        overlayManager.remove(gameObjectOverlay);
        overlayManager.remove(inventoryItemOverlay);
        overlayManager.remove(bankItemOverlay);
        overlayManager.remove(inventoryCountOverlay);
        manager.clear();
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        // The statistics read the furnace's change before the context takes its new snapshot.
        statistics.trackItems();
        context.tick();
        session.refresh();
        manager.run();
    }

    @Subscribe
    public void onGameObjectSpawned(GameObjectSpawned event) {
        objectCache.addObject(event.getGameObject());
    }

    public FurnaceSelector getSession() {
        return this.session;
    }

    public BlastFurnaceScript getContext() {
        return this.context;
    }

    public TaskManager getManager() {
        return this.manager;
    }

    public Instant getStarted() {
        return this.started;
    }

    public boolean isPaintDisabled() {
        return config.disablePaint();
    }
}
