package app.blastfurnace.tasks;

import gg.normetro.minigames.SquireBlastFurnace;

import net.runelite.api.widgets.WidgetInfo;

/**
 * Each instance builds its own full set of slots from the id table. Subclasses return one of these
 * fields rather than building a slot of their own.
 */
public abstract class BlastFurnaceOre
{
    protected final BlastFurnaceTask oreSlotA;
    protected final BlastFurnaceTask oreSlotB;
    protected final BlastFurnaceTask widthSlot;
    protected final BlastFurnaceTask bankDepositSlot;
    protected final BlastFurnaceTask barSlotB;
    protected final BlastFurnaceTask barSlotA;
    protected final BlastFurnaceTask furnaceSlotC;
    protected final BlastFurnaceTask barSlotC;
    protected final BlastFurnaceTask oreSlotC;
    protected final BlastFurnaceTask furnaceSlotA;
    protected final BlastFurnaceTask furnaceSlotD;
    protected final BlastFurnaceTask coalSlotB;
    protected final BlastFurnaceTask goldBarSlot;
    protected final BlastFurnaceTask coalSlotD;
    protected final BlastFurnaceTask barSlotD;
    protected final BlastFurnaceTask coalSlotA;
    protected final BlastFurnaceTask bankItemSlot;
    protected final BlastFurnaceTask barSlotG;
    protected final BlastFurnaceTask furnaceSlotB;
    protected final BlastFurnaceTask barSlotE;
    protected final BlastFurnaceTask coalSlotC;
    protected final BlastFurnaceTask barSlotF;
    protected final BlastFurnaceTask barSlotH;
    protected final BlastFurnaceTask oreSlotD;
    protected final BlastFurnaceTask barSlotI;
    private static int[] constants;
    
    /**
     * Several slots share one id list. For example, oreSlotB, oreSlotC, oreSlotD and barSlotE all
     * take {12019, 24480}, and coalSlotC and oreSlotA both take {1580, 27031}.
     */
    public BlastFurnaceOre() {
        this.oreSlotC = new InventoryItemTask(StringTable.oreSlotCName, new int[] {constants[2], constants[4]});
        this.oreSlotB = new InventoryItemTask(StringTable.oreSlotBName, new int[] {constants[2], constants[4]});
        this.oreSlotD = new InventoryItemTask(StringTable.oreSlotDName, new int[] {constants[2], constants[4]});
        this.barSlotE = new WithdrawItemsTask(StringTable.barSlotEName, new int[] {constants[2], constants[4]});
        this.barSlotB = new WithdrawItemsTask(StringTable.barSlotBName, new int[] {constants[5]});
        this.barSlotD = new WithdrawItemsTask(StringTable.barSlotDName, new int[] {constants[6]});
        this.barSlotF = new WithdrawItemsTask(StringTable.barSlotFName, new int[] {constants[7]});
        this.barSlotH = new WithdrawItemsTask(StringTable.barSlotHName, new int[] {constants[8]});
        this.barSlotI = new WithdrawItemsTask(StringTable.barSlotIName, new int[] {constants[9]});
        this.barSlotG = new WithdrawItemsTask(StringTable.barSlotGName, new int[] {constants[10]});
        this.coalSlotC = new WithdrawItemsTask(StringTable.coalSlotCName, new int[] {constants[11], constants[12]});
        this.oreSlotA = new InventoryItemTask(StringTable.oreSlotAName, new int[] {constants[11], constants[12]});
        // goldBarSlot and coalSlotD hold the same id, 776, but as different slot kinds.
        this.goldBarSlot = new WithdrawItemsTask(StringTable.goldBarSlotName, new int[] {constants[13]});
        this.coalSlotD = new InventoryItemTask(StringTable.coalSlotDName, new int[] {constants[13]});
        this.barSlotA = new WithdrawItemsTask(StringTable.barSlotAName, new int[] {constants[14], constants[15]});
        this.barSlotC = new WithdrawItemsTask(StringTable.barSlotCName, new int[] {constants[16]});
        // barSlotA/coalSlotA and barSlotC/coalSlotB share their ids. These are the same three ids
        // tick() checks in the equipment.
        this.coalSlotA = new InventoryItemTask(StringTable.coalSlotAName, new int[] {constants[14], constants[15]});
        this.coalSlotB = new InventoryItemTask(StringTable.coalSlotBName, new int[] {constants[16]});
        this.bankItemSlot = new InventoryItemTask(StringTable.bankItemSlotName, ItemIds.getIds());
        this.widthSlot = new InventoryItemTask(StringTable.widthSlotName, new int[] {constants[18], constants[19], constants[20], constants[22], constants[24]});
        this.bankDepositSlot = new WidgetClickTask(StringTable.bankDepositSlotName, WidgetInfo.BANK_DEPOSIT_INVENTORY);
        this.furnaceSlotA = new ObjectInteractTask(StringTable.furnaceSlotAName, constants[25]);
        this.furnaceSlotB = new ObjectInteractTask(StringTable.furnaceSlotBName, constants[26]);
        this.furnaceSlotC = new ObjectInteractTask(StringTable.furnaceSlotCName, constants[27]);
        this.furnaceSlotD = new WalkToTask(StringTable.furnaceSlotDName, SquireBlastFurnace.configTarget);
    }
    
    public abstract String getOreName();
    
    public abstract BlastFurnaceTask resolveSlot(final BlastFurnaceScript script);
    
    // Ids handed to the slots built in the constructor
    private static void initConstants() {
        (BlastFurnaceOre.constants = new int[28])[0] = "  ".length();
        BlastFurnaceOre.constants[1] = (0xA4 ^ 0x8A) & ~(0xB6 ^ 0x98);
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
        // This runs once, during class initialization. Java initializes a class before its first
        // constructor call, so the constructor never indexes a null table.
        initConstants();
    }
}
