/*
 * Builds a fixed set of task slots, each pairing a StringTable name with item ids, a bank widget,
 * an object id or a tile, and leaves subclasses to name the ore and pick a slot through getOreName
 * and resolveSlot. The constructor reads every id from a static table, which the static block
 * fills when the class is first loaded. Because of that order, the table is always ready before
 * any instance is built. Each instance gets new task objects, but all of them are made from the
 * same ids.
 */
package app.blastfurnace.tasks;

import gg.normetro.minigames.SquireBlastFurnace;

import net.runelite.api.widgets.WidgetInfo;

public abstract class BlastFurnaceOre
{
    /**
     * Each slot is final and is set exactly once in the constructor; subclasses return these
     * fields directly, as MithrilBar does with withdrawMithrilOre.
     */
    protected final BlastFurnaceTask equipIceGloves;
    protected final BlastFurnaceTask topUpCoalBag;
    protected final BlastFurnaceTask staminaPotions;
    protected final BlastFurnaceTask depositInventory;
    protected final BlastFurnaceTask withdrawCoal;
    protected final BlastFurnaceTask withdrawSmithingCape;
    protected final BlastFurnaceTask takeBars;
    protected final BlastFurnaceTask withdrawMaxCape;
    protected final BlastFurnaceTask fillEmptyCoalBag;
    protected final BlastFurnaceTask useConveyorBelt;
    protected final BlastFurnaceTask walkToDispenser;
    protected final BlastFurnaceTask equipMaxCape;
    protected final BlastFurnaceTask withdrawGauntlets;
    protected final BlastFurnaceTask equipGauntlets;
    protected final BlastFurnaceTask withdrawGoldOre;
    protected final BlastFurnaceTask equipSmithingCape;
    protected final BlastFurnaceTask oresAndBars;
    protected final BlastFurnaceTask withdrawRuniteOre;
    protected final BlastFurnaceTask openBankChest;
    protected final BlastFurnaceTask withdrawCoalBag;
    protected final BlastFurnaceTask withdrawIceGloves;
    protected final BlastFurnaceTask withdrawIronOre;
    protected final BlastFurnaceTask withdrawMithrilOre;
    protected final BlastFurnaceTask emptyCoalBag;
    protected final BlastFurnaceTask withdrawAdamantiteOre;
    /**
     * Holds 28 ints that initConstants writes; the constructor indexes into it by position.
     */
    private static int[] constants;
    
    /**
     * Several slots share one id list. For example, topUpCoalBag, fillEmptyCoalBag, emptyCoalBag
     * and withdrawCoalBag all take {12019, 24480}, and withdrawIceGloves and equipIceGloves both
     * take {1580, 27031}.
     */
    public BlastFurnaceOre() {
        // Each slot gets its own new int array, so the four coal bag slots hold equal values but
        // not the same array.
        this.fillEmptyCoalBag = new InventoryItemTask(StringTable.fillEmptyCoalBagName, new int[] {constants[2], constants[4]});
        this.topUpCoalBag = new InventoryItemTask(StringTable.topUpCoalBagName, new int[] {constants[2], constants[4]});
        this.emptyCoalBag = new InventoryItemTask(StringTable.emptyCoalBagName, new int[] {constants[2], constants[4]});
        this.withdrawCoalBag = new WithdrawItemsTask(StringTable.withdrawCoalBagName, new int[] {constants[2], constants[4]});
        // Ore withdraw slots take one id each: 453 here, then 444, 440, 447, 449 and 451 in the
        // order of the lines below.
        this.withdrawCoal = new WithdrawItemsTask(StringTable.withdrawCoalName, new int[] {constants[5]});
        this.withdrawGoldOre = new WithdrawItemsTask(StringTable.withdrawGoldOreName, new int[] {constants[6]});
        this.withdrawIronOre = new WithdrawItemsTask(StringTable.withdrawIronOreName, new int[] {constants[7]});
        this.withdrawMithrilOre = new WithdrawItemsTask(StringTable.withdrawMithrilOreName, new int[] {constants[8]});
        this.withdrawAdamantiteOre = new WithdrawItemsTask(StringTable.withdrawAdamantiteOreName, new int[] {constants[9]});
        this.withdrawRuniteOre = new WithdrawItemsTask(StringTable.withdrawRuniteOreName, new int[] {constants[10]});
        this.withdrawIceGloves = new WithdrawItemsTask(StringTable.withdrawIceGlovesName, new int[] {constants[11], constants[12]});
        this.equipIceGloves = new InventoryItemTask(StringTable.equipIceGlovesName, new int[] {constants[11], constants[12]});
        // withdrawGauntlets and equipGauntlets hold the same id, 776, but as different slot kinds.
        this.withdrawGauntlets = new WithdrawItemsTask(StringTable.withdrawGauntletsName, new int[] {constants[13]});
        this.equipGauntlets = new InventoryItemTask(StringTable.equipGauntletsName, new int[] {constants[13]});
        this.withdrawSmithingCape = new WithdrawItemsTask(StringTable.withdrawSmithingCapeName, new int[] {constants[14], constants[15]});
        this.withdrawMaxCape = new WithdrawItemsTask(StringTable.withdrawMaxCapeName, new int[] {constants[16]});
        // withdrawSmithingCape/equipSmithingCape and withdrawMaxCape/equipMaxCape share their ids.
        // These are the same three ids tick() checks in the equipment.
        this.equipSmithingCape = new InventoryItemTask(StringTable.equipSmithingCapeName, new int[] {constants[14], constants[15]});
        this.equipMaxCape = new InventoryItemTask(StringTable.equipMaxCapeName, new int[] {constants[16]});
        // This is the only item slot whose ids come from ItemIds.getIds() rather than from the
        // table.
        this.oresAndBars = new InventoryItemTask(StringTable.oresAndBarsName, ItemIds.getIds());
        // Takes five ids, 229, 12631, 12629, 12627 and 12625, read from indexes 18, 19, 20, 22 and
        // 24.
        this.staminaPotions = new InventoryItemTask(StringTable.staminaPotionsName, new int[] {constants[18], constants[19], constants[20], constants[22], constants[24]});
        // This slot is built from the bank's deposit-inventory widget rather than from item ids.
        this.depositInventory = new WidgetClickTask(StringTable.depositInventoryName, WidgetInfo.BANK_DEPOSIT_INVENTORY);
        // Object slots take one object id each: 9100 here, then 26707 and 9092.
        this.useConveyorBelt = new ObjectInteractTask(StringTable.useConveyorBeltName, constants[25]);
        this.openBankChest = new ObjectInteractTask(StringTable.openBankChestName, constants[26]);
        this.takeBars = new ObjectInteractTask(StringTable.takeBarsName, constants[27]);
        // This slot is given the dispenser tile from SquireBlastFurnace instead of an id.
        this.walkToDispenser = new WalkToTask(StringTable.walkToDispenserName, SquireBlastFurnace.dispenserTile);
    }
    
    /**
     * Subclasses return a name from StringTable, such as mithrilBarName or runiteBarName.
     */
    public abstract String getOreName();
    
    /**
     * Subclasses receive the script, whose getters expose the inventory, equipment, bank, furnace
     * and coal bag trackers.
     */
    public abstract BlastFurnaceTask resolveSlot(final BlastFurnaceScript script);
    
    // Ids handed to the slots built in the constructor
    private static void initConstants() {
        (BlastFurnaceOre.constants = new int[28])[0] = "  ".length();
        // Index 1 comes out as 0, because both XORs give 0x2E and ANDing a value with its own
        // complement clears every bit; index 0 above is 2.
        BlastFurnaceOre.constants[1] = (0xA4 ^ 0x8A) & ~(0xB6 ^ 0x98);
        // 12019 here and 24480 at index 4 form the id pair shared by the four coal bag slots.
        BlastFurnaceOre.constants[2] = 12019;
        BlastFurnaceOre.constants[3] = " ".length();
        BlastFurnaceOre.constants[4] = 24480;
        BlastFurnaceOre.constants[5] = 453;
        BlastFurnaceOre.constants[6] = 444;
        BlastFurnaceOre.constants[7] = 440;
        BlastFurnaceOre.constants[8] = 447;
        BlastFurnaceOre.constants[9] = 449;
        BlastFurnaceOre.constants[10] = 451;
        BlastFurnaceOre.constants[11] = 1580;
        BlastFurnaceOre.constants[12] = 27031;
        BlastFurnaceOre.constants[13] = 776;
        BlastFurnaceOre.constants[14] = 9795;
        BlastFurnaceOre.constants[15] = 9796;
        BlastFurnaceOre.constants[16] = 13280;
        BlastFurnaceOre.constants[17] = 0x3C ^ 0x39;
        BlastFurnaceOre.constants[18] = 229;
        BlastFurnaceOre.constants[19] = 12631;
        BlastFurnaceOre.constants[20] = 12629;
        BlastFurnaceOre.constants[21] = 3;
        BlastFurnaceOre.constants[22] = 12627;
        BlastFurnaceOre.constants[23] = 0x48 ^ 0x4C;
        BlastFurnaceOre.constants[24] = 12625;
        BlastFurnaceOre.constants[25] = 9100;
        BlastFurnaceOre.constants[26] = 26707;
        BlastFurnaceOre.constants[27] = 9092;
    }
    
    static {
        // Runs once when the class loads, before any constructor, so the constructor never reads
        // an unfilled table.
        initConstants();
    }
}
