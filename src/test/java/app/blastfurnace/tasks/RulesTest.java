package app.blastfurnace.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Guice;

import host.World;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.ItemContainer;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

/**
 * The checks the decisions rest on.
 */
class RulesTest extends PluginTestBase {

    @Test
    void theBankCountsAsOpenWhileItsPinWindowIs() {
        BankItemCheck bank = context().getBankChecker();
        assertFalse(bank.isBankAccessible());
        World.pinOpen = true;
        assertTrue(bank.isBankAccessible());
    }

    @Test
    void equipmentGroupsHoldTheGlovesAndTheGauntletsEffect() {
        EquipmentCounter equipment = context().getEquipment();
        assertFalse(equipment.hasIceGloves() || equipment.hasGoldsmithEffect());
        fill(World.equipment, 27031, 13280);
        assertTrue(equipment.hasIceGloves());
        assertTrue(equipment.hasGoldsmithEffect());
        assertFalse(equipment.hasEquipped());
    }

    @Test
    void thePlayerIsAtTheFurnaceWithinOneTileOfTheBelt() {
        StaminaTask player = context().getPlayerState();
        World.player = new WorldPoint(1943, 4968, 0);
        assertTrue(player.isAtFurnace());
        World.player = new WorldPoint(1944, 4967, 0);
        assertFalse(player.isAtFurnace());
        World.player = new WorldPoint(1942, 4967, 1);
        assertFalse(player.isAtFurnace());
    }

    @Test
    void anInventoryTheClientHasNotLoadedCountsAsEmpty() {
        Client noInventory = new Client() {
            @Override
            public ItemContainer getItemContainer(InventoryID id) {
                return null;
            }
        };
        InventoryItemCounter inventory = Guice.createInjector(binder -> binder.bind(Client.class).toInstance(noInventory))
                .getInstance(InventoryItemCounter.class);
        assertFalse(inventory.hasAny(453));
        assertEquals(28, inventory.countFreeSlots());
        assertEquals(28, inventory.countUnlistedItems());
    }
}
