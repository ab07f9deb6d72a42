package app.blastfurnace.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.HostExample;
import host.World;

import org.junit.jupiter.api.Test;

/**
 * What the context tracks on each game tick.
 */
class TrackingTest extends PluginTestBase {

    @Test
    void oreLeavingTheInventoryAtTheFurnaceSetsTheWaitingFlagAndBarsClearIt() {
        StaminaTask player = context().getPlayerState();
        fill(World.inventory, 12019, 440, 440, 440);
        HostExample.tick();
        // The flag is cleared by hand; the ore is still held at the furnace on the next tick, so
        // it stays false until the inventory changes.
        player.setWaiting(false);
        World.player = AT_FURNACE;
        HostExample.tick();
        assertFalse(player.isWaiting());
        // The three 440s leave while the player stands AT_FURNACE, so the next tick sets the flag.
        fill(World.inventory, 12019);
        HostExample.tick();
        assertTrue(player.isWaiting());
        // Varbit 943 reading 27 clears the flag on the following tick.
        World.varbits.put(943, 27);
        HostExample.tick();
        assertFalse(player.isWaiting());
    }

    @Test
    void oreLeavingTheInventoryAwayFromTheFurnaceLeavesTheFlag() {
        fill(World.inventory, 440);
        HostExample.tick();
        fill(World.inventory);
        HostExample.tick();
        assertFalse(context().getPlayerState().isWaiting());
    }

    @Test
    void aWornSmithingOrMaxCapeEnlargesTheCoalBag() {
        FurnaceOreTracker bag = context().getCoalBag();
        HostExample.tick();
        // 27 with nothing worn; 9796 or 13280 in the equipment each raise it to 36.
        assertEquals(27, bag.getCapacity());
        fill(World.equipment, 9796);
        HostExample.tick();
        assertEquals(36, bag.getCapacity());
        fill(World.equipment, 13280);
        HostExample.tick();
        assertEquals(36, bag.getCapacity());
    }

    @Test
    void coalBagCountAtTheBank() {
        FurnaceOreTracker bag = context().getCoalBag();
        World.bankOpen = true;
        // At the open bank a deposit fills the bag to its capacity of 27 and a withdrawal empties
        // it; the empty inventory is not counted.
        bag.recordDeposit();
        assertEquals(27, bag.getCount());
        assertTrue(bag.isFull());
        bag.recordWithdrawal();
        assertTrue(bag.isEmpty());
    }

    @Test
    void coalBagCountAwayFromTheBank() {
        FurnaceOreTracker bag = context().getCoalBag();
        bag.setCount(20);
        fill(World.inventory, 12019, 453, 453, 453, 453, 453);
        // From 20, the five 453s give 25; the next deposit stops at the capacity of 27 rather than
        // 30.
        bag.recordDeposit();
        assertEquals(25, bag.getCount());
        bag.recordDeposit();
        assertEquals(27, bag.getCount());
        // The expected 5 equals 27 minus the 22 slots left free by the six held items; the next
        // withdrawal takes the rest.
        bag.recordWithdrawal();
        assertEquals(5, bag.getCount());
        bag.recordWithdrawal();
        assertEquals(0, bag.getCount());
    }

    @Test
    void pendingIsClearedAtTheBankOnceCoalArrives() {
        FurnaceOreTracker bag = context().getCoalBag();
        bag.updatePending();
        World.bankOpen = true;
        HostExample.tick();
        fill(World.inventory, 453);
        HostExample.tick();
        // The pending amount set earlier stays until coal reaches the inventory while the bank is
        // open.
        assertEquals(0, bag.getPending());
    }
}
