package app.blastfurnace.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import host.World;

import org.junit.jupiter.api.Test;

/**
 * The step each decision class chooses, known by its kind and its ids.
 */
class DecisionTest extends PluginTestBase {

    private void steel() {
        config("barChoice", BarType.STEEL);
        fill(World.equipment, 1580);
    }

    private void mithrilHybrid() {
        config("barChoice", BarType.GOLD);
        config("hybrid", true);
        config("hybridChoice", BarType.MITHRIL);
        fill(World.equipment, 1580, 9795);
    }

    private void gold() {
        config("barChoice", BarType.GOLD);
        fill(World.equipment, 1580, 776);
    }

    private void coalInFurnace(int coal) {
        World.varbits.put(949, coal);
    }

    @Test
    void singleBarGetsTheCoalBagAndTheGlovesFirst() {
        config("barChoice", BarType.STEEL);
        World.bankOpen = true;
        assertEquals("withdraw [12019, 24480]", nextStep());
        World.bankOpen = false;
        assertEquals("object 26707", nextStep());
        World.bankOpen = true;
        fill(World.inventory, 12019);
        assertEquals("withdraw [1580, 27031]", nextStep());
        fill(World.inventory, 12019, 1580);
        assertEquals("item [1580, 27031]", nextStep());
    }

    @Test
    void singleBarAtTheFurnace() {
        steel();
        fill(World.inventory, 12019, 453);
        assertEquals("object 9100", nextStep());
        fill(World.inventory, 12019);
        World.player = AT_FURNACE;
        context().getCoalBag().setCount(10);
        assertEquals("object 9100", nextStep());
        context().getCoalBag().setCount(0);
        context().getPlayerState().setWaiting(true);
        assertEquals("walk 1940 4962 0", nextStep());
        World.varbits.put(943, 5);
        assertEquals("object 9092", nextStep());
    }

    @Test
    void singleBarAtTheBank() {
        steel();
        World.bankOpen = true;
        fill(World.inventory, 12019, 2353);
        assertEquals("widget BANK_DEPOSIT_INVENTORY", nextStep());
        fill(World.inventory, 12019);
        BlastFurnaceOre strategy = plugin.getSession().getCurrentStrategy();
        assertSame(strategy.fillEmptyCoalBag, step());
        context().getCoalBag().setCount(27);
        assertEquals("withdraw [453]", nextStep());
        coalInFurnace(27);
        assertEquals("withdraw [440]", nextStep());
        fill(World.inventory, 12019, 440);
        assertEquals("object 9100", nextStep());
        fill(World.inventory, 12019);
        World.bankOpen = false;
        assertEquals("object 26707", nextStep());
    }

    @Test
    void theCoalTargetIsTheOresCoalPerLoad() {
        config("barChoice", BarType.MITHRIL);
        fill(World.equipment, 1580);
        fill(World.inventory, 12019);
        World.bankOpen = true;
        step();
        context().getCoalBag().setCount(27);
        coalInFurnace(53);
        assertEquals("withdraw [453]", nextStep());
        coalInFurnace(54);
        assertEquals("withdraw [447]", nextStep());
    }

    @Test
    void hybridEquipsTheCapesAndGauntletsFirst() {
        mithrilHybrid();
        fill(World.equipment, 1580);
        fill(World.inventory, 12019);
        fill(World.bank, 13280, 9795);
        World.bankOpen = true;
        assertEquals("withdraw [13280]", nextStep());
        World.bankOpen = false;
        assertEquals("object 26707", nextStep());
        fill(World.inventory, 12019, 13280);
        assertEquals("item [13280]", nextStep());
        fill(World.bank, 9795);
        fill(World.inventory, 12019);
        World.bankOpen = true;
        assertEquals("withdraw [9795, 9796]", nextStep());
        fill(World.inventory, 12019, 9795);
        assertEquals("item [9795, 9796]", nextStep());
        fill(World.inventory, 12019);
        fill(World.bank);
        assertEquals("withdraw [776]", nextStep());
    }

    @Test
    void hybridEquipsTheGauntletsForGoldOre() {
        config("barChoice", BarType.GOLD);
        config("hybrid", true);
        config("hybridChoice", BarType.MITHRIL);
        fill(World.equipment, 1580);
        fill(World.inventory, 12019, 776, 444);
        assertEquals("item [776]", nextStep());
        assertInstanceOf(MithrilBar.class, plugin.getSession().getCurrentStrategy());
    }

    @Test
    void hybridAtTheBankFillsTheBagThenTakesGoldOreOrItsOwnOre() {
        mithrilHybrid();
        fill(World.inventory, 12019);
        World.bankOpen = true;
        BlastFurnaceTask empty = step();
        BlastFurnaceOre strategy = plugin.getSession().getCurrentStrategy();
        assertSame(strategy.fillEmptyCoalBag, empty);
        context().getCoalBag().setCount(5);
        assertSame(strategy.topUpCoalBag, step());
        context().getCoalBag().setCount(36);
        assertEquals("withdraw [444]", nextStep());
        coalInFurnace(54);
        assertEquals("withdraw [447]", nextStep());
        fill(World.inventory, 12019, 2357);
        assertEquals("widget BANK_DEPOSIT_INVENTORY", nextStep());
    }

    @Test
    void hybridTakesBarsWithTheIceGlovesOn() {
        mithrilHybrid();
        fill(World.equipment, 9795);
        fill(World.inventory, 12019, 1580);
        World.varbits.put(947, 3);
        assertEquals("item [1580, 27031]", nextStep());
        fill(World.equipment, 9795, 1580);
        fill(World.inventory, 12019);
        assertEquals("object 9092", nextStep());
    }

    @Test
    void goldFetchesAndWearsTheMaxCape() {
        gold();
        fill(World.inventory, 12019);
        fill(World.bank, 13280);
        World.bankOpen = true;
        assertEquals("withdraw [13280]", nextStep());
        fill(World.bank);
        fill(World.inventory, 12019, 13280);
        assertEquals("item [13280]", nextStep());
    }

    @Test
    void goldGetsItsEquipmentFirst() {
        config("barChoice", BarType.GOLD);
        World.bankOpen = true;
        assertEquals("withdraw [1580, 27031]", nextStep());
        fill(World.equipment, 1580);
        fill(World.bank, 9795);
        assertEquals("withdraw [9795, 9796]", nextStep());
        fill(World.inventory, 9795);
        assertEquals("item [9795, 9796]", nextStep());
        fill(World.inventory);
        fill(World.bank);
        assertEquals("withdraw [776]", nextStep());
        World.bankOpen = false;
        assertEquals("object 26707", nextStep());
    }

    @Test
    void goldOreGoesOnTheBeltWithTheGauntletsOn() {
        config("barChoice", BarType.GOLD);
        fill(World.equipment, 1580);
        fill(World.inventory, 776, 444);
        assertEquals("item [776]", nextStep());
        fill(World.equipment, 1580, 776);
        fill(World.inventory, 444);
        assertEquals("object 9100", nextStep());
    }

    @Test
    void goldWaitsThenTakesItsBars() {
        gold();
        context().getPlayerState().setWaiting(true);
        assertEquals("walk 1940 4962 0", nextStep());
        World.varbits.put(947, 3);
        assertEquals("object 9092", nextStep());
        fill(World.equipment, 776);
        fill(World.inventory, 1580);
        assertEquals("item [1580, 27031]", nextStep());
    }

    @Test
    void goldAtTheBank() {
        gold();
        World.bankOpen = true;
        fill(World.inventory, 2357);
        assertEquals("widget BANK_DEPOSIT_INVENTORY", nextStep());
        fill(World.inventory);
        assertEquals("withdraw [444]", nextStep());
        World.bankOpen = false;
        assertEquals("object 26707", nextStep());
    }

    @Test
    void staminaVialsAreDepositedFirstAndHighlighted() {
        steel();
        World.bankOpen = true;
        fill(World.inventory, 12019, 229);
        BlastFurnaceTask task = step();
        assertEquals("widget BANK_DEPOSIT_INVENTORY", describe(task));
        assertSame(task, plugin.getSession().resolve());
        assertSame(task, plugin.getSession().getLastResult());
    }
}
