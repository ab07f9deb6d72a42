package app.blastfurnace.tasks;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@Singleton
public class BlastFurnaceScript
{
    @Inject
    private FurnaceVarbitTracker furnaceContents;
    @Inject
    private StaminaTask playerState;
    @Inject
    private InventoryItemCounter inventory;
    @Inject
    private EquipmentCounter equipment;
    @Inject
    private BankItemCheck bankChecker;
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    private FurnaceOreTracker coalBag;
    private static int[] constants;
    
    public StaminaTask getPlayerState() {
        return this.playerState;
    }
    
    public EquipmentCounter getEquipment() {
        return this.equipment;
    }
    
    public SquireBlastFurnaceConfig getConfig() {
        return this.config;
    }
    
    // Item ids and amounts used by tick()
    private static void initConstants() {
        (BlastFurnaceScript.constants = new int[22])[0] = 444;
        BlastFurnaceScript.constants[1] = 440;
        BlastFurnaceScript.constants[2] = 447;
        BlastFurnaceScript.constants[3] = 449;
        BlastFurnaceScript.constants[4] = 451;
        BlastFurnaceScript.constants[5] = " ".length();
        BlastFurnaceScript.constants[6] = 0xB6 ^ 0xB3;
        BlastFurnaceScript.constants[7] = 0;
        BlastFurnaceScript.constants[8] = 2357;
        BlastFurnaceScript.constants[9] = 2353;
        BlastFurnaceScript.constants[10] = "  ".length();
        BlastFurnaceScript.constants[11] = 2359;
        BlastFurnaceScript.constants[12] = "   ".length();
        BlastFurnaceScript.constants[13] = 2361;
        BlastFurnaceScript.constants[14] = 4;
        BlastFurnaceScript.constants[15] = 2363;
        BlastFurnaceScript.constants[16] = 9795;
        BlastFurnaceScript.constants[17] = 9796;
        BlastFurnaceScript.constants[18] = 13280;
        BlastFurnaceScript.constants[19] = 36;
        BlastFurnaceScript.constants[20] = 27;
        BlastFurnaceScript.constants[21] = 453;
    }
    
    public FurnaceVarbitTracker getFurnaceContents() {
        return this.furnaceContents;
    }
    
    public InventoryItemCounter getInventory() {
        return this.inventory;
    }
    
    public BankItemCheck getBankChecker() {
        return this.bankChecker;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    public void tick() {
        // This sets the waiting flag only when at the furnace and at least one of these five ids has
        // changed. Otherwise the earlier setting is left as it was.
        if (isNonZero(this.playerState.isAtFurnace() ? 1 : 0) && (!isZero(this.inventory.hasChanged(BlastFurnaceScript.constants[0]) ? 1 : 0) || !isZero(this.inventory.hasChanged(BlastFurnaceScript.constants[1]) ? 1 : 0) || !isZero(this.inventory.hasChanged(BlastFurnaceScript.constants[2]) ? 1 : 0) || !isZero(this.inventory.hasChanged(BlastFurnaceScript.constants[3]) ? 1 : 0) || isNonZero(this.inventory.hasChanged(BlastFurnaceScript.constants[4]) ? 1 : 0))) {
            this.playerState.setWaiting(BlastFurnaceScript.constants[5] != 0);
        }
        // This runs after the setting above, so if both match in the same tick, the clearing wins.
        // The ids are the secondary ids of the ore and bar classes, e.g. 2359.
        if (isNonZero(this.furnaceContents.hasAny(new int[] {BlastFurnaceScript.constants[8], BlastFurnaceScript.constants[9], BlastFurnaceScript.constants[11], BlastFurnaceScript.constants[13], BlastFurnaceScript.constants[15]}) ? 1 : 0)) {
            this.playerState.setWaiting(BlastFurnaceScript.constants[7] != 0);
        }
        // Capacity depends on which of these items is worn
        if (isNonZero(Equipment.contains(BlastFurnaceScript.constants[16], BlastFurnaceScript.constants[17], BlastFurnaceScript.constants[18]) ? 1 : 0)) {
            this.coalBag.setCapacity(BlastFurnaceScript.constants[19]);
        }
        else {
            this.coalBag.setCapacity(BlastFurnaceScript.constants[20]);
        }
        // All four conditions must hold: something is pending, the bank is open, and id 453 both
        // has changed and is in the inventory. Pending is then updated with the single value 0.
        if (isPositive(this.coalBag.getPending()) && isNonZero(Bank.isOpen() ? 1 : 0) && isNonZero(this.inventory.hasChanged(BlastFurnaceScript.constants[21]) ? 1 : 0) && isNonZero(Inventory.contains(BlastFurnaceScript.constants[21]) ? 1 : 0)) {
            this.coalBag.updatePending(new int[] {BlastFurnaceScript.constants[7]});
        }
        // These calls come last, after every check above has already read the trackers.
        this.inventory.refreshItems();
        this.furnaceContents.loadVarbits();
    }
    
    public FurnaceOreTracker getCoalBag() {
        return this.coalBag;
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    public void reset() {
        this.furnaceContents.clearCache();
        this.inventory.reset();
    }
    
    static {
        initConstants();
    }
}
