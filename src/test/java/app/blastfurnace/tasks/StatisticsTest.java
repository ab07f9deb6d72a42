package app.blastfurnace.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.HostExample;
import host.World;

import net.runelite.api.Item;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The statistics panel's numbers: bars smelted, XP, bars in the bank, the rates and the format.
 */
class StatisticsTest extends PluginTestBase {
    private BarProfitTracker statistics;

    @BeforeEach
    void statistics() {
        statistics = HostExample.getInjector().getInstance(BarProfitTracker.class);
    }

    @Test
    void barsSmeltedAreCountedFromTheFurnacesChangeEachTick() {
        config("barChoice", BarType.STEEL);
        HostExample.tick();
        World.varbits.put(943, 10);
        HostExample.tick();
        HostExample.tick();
        assertEquals(10, statistics.getSmeltedCount());
        assertEquals(175.0, statistics.getTotalValue(), 1e-9);
        World.varbits.put(943, 0);
        World.varbits.put(947, 4);
        HostExample.tick();
        assertEquals(14, statistics.getSmeltedCount());
        assertEquals(175.0 + 4 * 56.2, statistics.getTotalValue(), 1e-9);
    }

    @Test
    void ratesAreTakenPerHourOnceASecondHasPassed() throws InterruptedException {
        World.varbits.put(943, 10);
        HostExample.tick();
        statistics.getSmeltedCount();
        statistics.getTotalValue();
        assertEquals(0, statistics.getXpPerHour());
        Thread.sleep(1100);
        statistics.getSmeltedCount();
        statistics.getTotalValue();
        int xpPerHour = statistics.getXpPerHour();
        assertTrue(xpPerHour == 36_000 || xpPerHour == 18_000, "10 bars in 1 or 2 seconds");
        int seconds = 10 * 3600 / xpPerHour;
        assertEquals((int) (175.0 * 3600 / seconds), statistics.getProfitPerHour());
    }

    @Test
    void barsAvailableAreTheOreInTheBankCappedByItsCoal() {
        World.bank.add(new Item(453, 150));
        World.bank.add(new Item(440, 100));
        World.bank.add(new Item(447, 100));
        World.bank.add(new Item(444, 30));
        World.bank.add(new Item(2353, 7));
        assertEquals(2353, BarRecipe.findForItem(440).getBarItemId());
        config("barChoice", BarType.STEEL);
        HostExample.tick();
        assertEquals(0, statistics.getBarsAvailable());
        World.bankOpen = true;
        assertEquals(100, statistics.getBarsAvailable());
        assertEquals(100 * 17.5, statistics.getBarsValue(), 1e-9);
        config("barChoice", BarType.MITHRIL);
        HostExample.tick();
        World.bankOpen = false;
        assertEquals(75, statistics.getBarsAvailable());
        config("barChoice", BarType.GOLD);
        config("hybrid", true);
        config("hybridChoice", BarType.MITHRIL);
        HostExample.tick();
        assertEquals(30 + 75, statistics.getBarsAvailable());
    }

    @Test
    void numbersAreFormattedByTheirSize() {
        assertNotEquals(ValueFormatter.format(99_000), ValueFormatter.format(99_999));
        assertEquals(ValueFormatter.format(100_000), ValueFormatter.format(100_999));
        assertNotEquals(ValueFormatter.format(100_000), ValueFormatter.format(101_000));
        assertEquals(ValueFormatter.format(10_000_000), ValueFormatter.format(10_999_999));
        assertEquals(ValueFormatter.format(175), ValueFormatter.formatValue(175.9));
    }
}
