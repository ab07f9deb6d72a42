package app.blastfurnace.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;

import host.HostExample;
import host.World;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PluginTest extends PluginTestBase {

    @Test
    void startAddsTheSevenOverlaysAndStopRemovesThem() {
        assertEquals(7, HostExample.getOverlayManager().getOverlays().size());
        assertNotNull(plugin.getStarted());
        HostExample.stop();
        assertTrue(HostExample.getOverlayManager().getOverlays().isEmpty());
    }

    @Test
    void spawnedObjectsReachTheObjectCache() {
        ObjectCache cache = HostExample.getInjector().getInstance(ObjectCache.class);
        assertEquals(9092, cache.getObject(9092).getId());
        assertNull(cache.getObject(1));
    }

    @Test
    void eachTickRefreshesTheStrategyAndRunsTheTasks() {
        assertNull(plugin.getSession().getCurrentStrategy());
        config("barChoice", BarType.STEEL);
        World.bankOpen = true;
        assertEquals("withdraw [12019, 24480]", nextStep());
        assertInstanceOf(IronOre.class, plugin.getSession().getCurrentStrategy());
    }

    @Test
    void runIsTurnedOnOnceEnergyReachesTheThreshold() {
        World.runOn = false;
        World.runEnergy = 24;
        HostExample.tick();
        assertTrue(World.actions.isEmpty());
        World.runEnergy = 25;
        HostExample.tick();
        assertEquals(List.of("run on"), World.actions);
        assertTrue(World.runOn);
    }

    @Test
    void singleBarChoicesPickTheirStrategy() {
        assertStrategy(IronOre.class, "barChoice", BarType.STEEL);
        assertStrategy(MithrilOre.class, "barChoice", BarType.MITHRIL);
        assertStrategy(AdamantiteBarSpec.class, "barChoice", BarType.ADAMANTITE);
        assertStrategy(RuniteOre.class, "barChoice", BarType.RUNITE);
    }

    @Test
    void goldAndItsHybridsPickTheirStrategy() {
        assertStrategy(BankItemResolver.class, "barChoice", BarType.GOLD);
        config("hybrid", true);
        assertStrategy(MithrilBar.class, "hybridChoice", BarType.MITHRIL);
        assertStrategy(AdamantiteOreSpec.class, "hybridChoice", BarType.ADAMANTITE);
        assertStrategy(RuniteBar.class, "hybridChoice", BarType.RUNITE);
        assertStrategy(BankItemResolver.class, "hybridChoice", BarType.STEEL);
    }

    @Test
    void refreshKeepsAStrategyOfTheSameTypeAndItsLastStep() {
        config("barChoice", BarType.STEEL);
        BlastFurnaceTask first = step();
        BlastFurnaceOre strategy = plugin.getSession().getCurrentStrategy();
        plugin.getSession().refresh();
        assertSame(strategy, plugin.getSession().getCurrentStrategy());
        assertSame(first, plugin.getSession().getLastResult());
        config("barChoice", BarType.MITHRIL);
        plugin.getSession().refresh();
        assertInstanceOf(MithrilOre.class, plugin.getSession().getCurrentStrategy());
        assertNull(plugin.getSession().getLastResult());
    }

    @Test
    void theTaskManagerRunsTheHighestPriorityFirstAndStopsAtTheFirstThatActs() {
        List<String> ran = new ArrayList<>();
        TaskManager manager = new TaskManager();
        manager.add(new Low(ran));
        manager.add(new High(ran, false));
        manager.add(new Mid(ran));
        manager.run();
        assertEquals(List.of("high", "mid"), ran);
    }

    @TaskDesc(name = "low", priority = -1)
    static class Low extends Task {
        final List<String> ran;

        Low(List<String> ran) {
            this.ran = ran;
        }

        @Override
        public boolean run() {
            ran.add("low");
            return true;
        }
    }

    @TaskDesc(name = "high", priority = 2)
    static class High extends Low {
        final boolean acts;

        High(List<String> ran, boolean acts) {
            super(ran);
            this.acts = acts;
        }

        @Override
        public boolean run() {
            ran.add("high");
            return acts;
        }
    }

    @TaskDesc(name = "mid")
    static class Mid extends Low {
        Mid(List<String> ran) {
            super(ran);
        }

        @Override
        public boolean run() {
            ran.add("mid");
            return true;
        }
    }

    private void assertStrategy(Class<?> expected, String key, BarType value) {
        config(key, value);
        HostExample.tick();
        assertInstanceOf(expected, plugin.getSession().getCurrentStrategy(), key + " " + value);
    }
}
