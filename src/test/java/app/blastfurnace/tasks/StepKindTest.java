package app.blastfurnace.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.World;

import java.util.List;

import net.runelite.api.Item;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each kind of step the strategies choose performs its action on the client.
 */
class StepKindTest extends PluginTestBase {
    private BlastFurnaceOre strategy;

    @BeforeEach
    void pickStrategy() {
        // The session's strategy is read only after steel is configured and one step has run.
        config("barChoice", BarType.STEEL);
        step();
        strategy = plugin.getSession().getCurrentStrategy();
        // Cleared so each test's assertions see only the actions that test causes, not those of
        // the setup step.
        World.actions.clear();
    }

    @Test
    void walkSetsTheDestination() {
        assertTrue(strategy.walkToDispenser.execute(context()));
        assertEquals(List.of("walk 1940 4962 0"), World.actions);
    }

    @Test
    void withdrawTakesAllOfTheFirstItemTheBankHolds() {
        // With nothing in the bank the step has nothing to take and returns false.
        assertFalse(strategy.withdrawCoal.execute(context()));
        World.bank.add(new Item(453, 500));
        assertTrue(strategy.withdrawCoal.execute(context()));
        assertEquals(List.of("bank withdraw-all 453 DEFAULT"), World.actions);
    }

    @Test
    void depositButtonIsClickedWhileTheBankShowsIt() {
        // Client.getWidget yields the deposit button only while World.bankOpen is true, so this
        // first call finds no widget and acts on nothing.
        assertFalse(strategy.depositInventory.execute(context()));
        World.bankOpen = true;
        assertTrue(strategy.depositInventory.execute(context()));
        assertEquals(List.of("widget BANK_DEPOSIT_INVENTORY interact option 0"), World.actions);
    }

    @Test
    void objectIsClickedUnlessTheProductionMenuIsOpen() {
        assertTrue(strategy.useConveyorBelt.execute(context()));
        World.productionOpen = true;
        // With the production menu open, taking bars answers the menu instead of clicking an
        // object, so only the belt's click precedes choose-previous.
        assertTrue(strategy.takeBars.execute(context()));
        assertEquals(List.of("object 9100 interact option 0", "production choose-previous"), World.actions);
        World.objects.clear();
        // With World.objects emptied, an ObjectInteractTask has no object to click and returns
        // false.
        assertFalse(new ObjectInteractTask("", 1).execute(context()));
    }
}
