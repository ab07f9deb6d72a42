package app.blastfurnace.tasks;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

/**
 * Chooses the next task from what the inventory and bank hold. It returns null when the run energy
 * is short of the trip and the bank is closed.
 */
public class InventoryBankResolver extends BlastFurnaceOre {
  
  private final BlastFurnaceTask useCoalBag;
  private final BlastFurnaceTask withdrawStamina4;
  private final BlastFurnaceTask drinkStamina1;
  private final BlastFurnaceTask drinkStamina3;
  private final BlastFurnaceTask drinkStamina2;
  private final BlastFurnaceTask withdrawStamina1;
  private final BlastFurnaceTask withdrawStamina2;
  private final BlastFurnaceTask withdrawStamina3;

  private static int[] constants;
  
  private final BlastFurnaceTask drinkStamina4;
  private static boolean isTrue(final int constant) {
    return constant != 0;
  }
  
  // Array sizes, indices and item ids used by the checks below
  private static void initConstants() {
    (constants = new int[12])[0] = " ".length();
    InventoryBankResolver.constants[1] = 0;
    InventoryBankResolver.constants[2] = 12631;
    InventoryBankResolver.constants[3] = 12629;
    InventoryBankResolver.constants[4] = 12627;
    InventoryBankResolver.constants[5] = 12625;
    InventoryBankResolver.constants[6] = 12019;
    InventoryBankResolver.constants[7] = 5;
    InventoryBankResolver.constants[8] = 229;
    InventoryBankResolver.constants[9] = "  ".length();
    InventoryBankResolver.constants[10] = "   ".length();
    InventoryBankResolver.constants[11] = 4;
  }
  
  @Override
  public BlastFurnaceTask resolveSlot(final BlastFurnaceScript slotContext) {
    // This check runs before the bank-open test, so it applies even with the bank closed. With
    // energy enough for the trip, any of these five ids in the inventory sends the player to
    // deposit first.
    if (isTrue(slotContext.getPlayerState().hasEnergyForTrip() ? 1 : 0) && isTrue(Inventory.contains(new int[] { constants[8], constants[2], constants[3], constants[4], constants[5] }) ? 1 : 0)) {
      return depositInventory;
    }
    if (isTrue(Bank.isOpen() ? 1 : 0) && !isTrue(slotContext.getPlayerState().hasEnergyForTrip() ? 1 : 0)) {
      // A full inventory holding none of the four ids has no room left, so it is deposited.
      if (isZero(Inventory.contains(new int[] { constants[2], constants[3], constants[4], constants[5] }) ? 1 : 0) && isTrue(Inventory.isFull() ? 1 : 0)) {
        return depositInventory;
      }
      // Inventory checks come before bank checks, so a carried id is handled before another is
      // withdrawn. Among the four ids, earlier ones take priority.
      if (isTrue(Inventory.contains(new int[] { constants[2] }) ? 1 : 0)) {
        return this.drinkStamina1;
      }
      if (isTrue(Inventory.contains(new int[] { constants[3] }) ? 1 : 0)) {
        return this.drinkStamina2;
      }
      if (isTrue(Inventory.contains(new int[] { constants[4] }) ? 1 : 0)) {
        return this.drinkStamina3;
      }
      if (isTrue(Inventory.contains(new int[] { constants[5] }) ? 1 : 0)) {
        return this.drinkStamina4;
      }
      // This is reached only when the inventory holds none of the four ids.
      if (isTrue(Bank.contains(new int[] { constants[2] }) ? 1 : 0)) {
        return this.withdrawStamina1;
      }
      if (isTrue(Bank.contains(new int[] { constants[3] }) ? 1 : 0)) {
        return this.withdrawStamina2;
      }
      if (isTrue(Bank.contains(new int[] { constants[4] }) ? 1 : 0)) {
        return this.withdrawStamina3;
      }
      if (isTrue(Bank.contains(new int[] { constants[5] }) ? 1 : 0)) {
        return this.withdrawStamina4;
      }
      // This is the fallback when neither the inventory nor the bank holds any of the four ids.
      return this.useCoalBag;
    }
    // Null tells the caller this resolver has no task for the current state.
    return null;
  }
  
  @Override
  public String getOreName() {
    return StringTable.inventoryBankResolverName;
  }
  
  private static boolean isZero(final int constant) {
    return constant == 0;
  }
  
  public InventoryBankResolver() {
    // Each withdraw task and its matching inventory task share one id, so constants[2] pairs
    // withdrawStamina1 with drinkStamina1.
    this.withdrawStamina1 = new WithdrawItemsTask(StringTable.withdrawStamina1Name, new int[] { constants[2] });
    this.withdrawStamina2 = new WithdrawItemsTask(StringTable.withdrawStamina2Name, new int[] { constants[3] });
    this.withdrawStamina3 = new WithdrawItemsTask(StringTable.withdrawStamina3Name, new int[] { constants[4] });
    this.withdrawStamina4 = new WithdrawItemsTask(StringTable.withdrawStamina4Name, new int[] { constants[5] });
    this.useCoalBag = new InventoryItemTask(StringTable.useCoalBagName, new int[] { constants[6] });
    this.drinkStamina1 = new InventoryItemTask(StringTable.drinkStamina1Name, new int[] { constants[2] });
    this.drinkStamina2 = new InventoryItemTask(StringTable.drinkStamina2Name, new int[] { constants[3] });
    this.drinkStamina3 = new InventoryItemTask(StringTable.drinkStamina3Name, new int[] { constants[4] });
    this.drinkStamina4 = new InventoryItemTask(StringTable.drinkStamina4Name, new int[] { constants[5] });
  }
  
  static {
    initConstants();
  }
}
