package app.blastfurnace.tasks;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

/**
 * Chooses the next task from what the inventory and bank hold. It returns null when the player is
 * not withdrawing and the bank is closed.
 */
public class InventoryBankResolver extends BlastFurnaceOre {
  
  private final BlastFurnaceTask inventoryE;
  private final BlastFurnaceTask withdrawD;
  private final BlastFurnaceTask inventoryA;
  private final BlastFurnaceTask inventoryC;
  private final BlastFurnaceTask inventoryB;
  private final BlastFurnaceTask withdrawA;
  private final BlastFurnaceTask withdrawB;
  private final BlastFurnaceTask withdrawC;

  private static int[] constants;
  
  private final BlastFurnaceTask inventoryD;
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
    // This check runs before the bank-open test, so it applies even with the bank closed. While
    // withdrawing, any of these five ids in the inventory sends the player to deposit first.
    if (isTrue(slotContext.getPlayerState().shouldUseStamina() ? 1 : 0) && isTrue(Inventory.contains(new int[] { constants[8], constants[2], constants[3], constants[4], constants[5] }) ? 1 : 0)) {
      return bankDepositSlot;
    }
    if (isTrue(Bank.isOpen() ? 1 : 0) && !isTrue(slotContext.getPlayerState().shouldUseStamina() ? 1 : 0)) {
      // A full inventory holding none of the four ids has no room left, so it is deposited.
      if (isZero(Inventory.contains(new int[] { constants[2], constants[3], constants[4], constants[5] }) ? 1 : 0) && isTrue(Inventory.isFull() ? 1 : 0)) {
        return bankDepositSlot;
      }
      // Inventory checks come before bank checks, so a carried id is handled before another is
      // withdrawn. Among the four ids, earlier ones take priority.
      if (isTrue(Inventory.contains(new int[] { constants[2] }) ? 1 : 0)) {
        return this.inventoryA;
      }
      if (isTrue(Inventory.contains(new int[] { constants[3] }) ? 1 : 0)) {
        return this.inventoryB;
      }
      if (isTrue(Inventory.contains(new int[] { constants[4] }) ? 1 : 0)) {
        return this.inventoryC;
      }
      if (isTrue(Inventory.contains(new int[] { constants[5] }) ? 1 : 0)) {
        return this.inventoryD;
      }
      // This is reached only when the inventory holds none of the four ids.
      if (isTrue(Bank.contains(new int[] { constants[2] }) ? 1 : 0)) {
        return this.withdrawA;
      }
      if (isTrue(Bank.contains(new int[] { constants[3] }) ? 1 : 0)) {
        return this.withdrawB;
      }
      if (isTrue(Bank.contains(new int[] { constants[4] }) ? 1 : 0)) {
        return this.withdrawC;
      }
      if (isTrue(Bank.contains(new int[] { constants[5] }) ? 1 : 0)) {
        return this.withdrawD;
      }
      // This is the fallback when neither the inventory nor the bank holds any of the four ids.
      return this.inventoryE;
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
    // withdrawA with inventoryA.
    this.withdrawA = new WithdrawItemsTask(StringTable.withdrawATaskName, new int[] { constants[2] });
    this.withdrawB = new WithdrawItemsTask(StringTable.withdrawBTaskName, new int[] { constants[3] });
    this.withdrawC = new WithdrawItemsTask(StringTable.withdrawCTaskName, new int[] { constants[4] });
    this.withdrawD = new WithdrawItemsTask(StringTable.withdrawDTaskName, new int[] { constants[5] });
    this.inventoryE = new InventoryItemTask(StringTable.inventoryETaskName, new int[] { constants[6] });
    this.inventoryA = new InventoryItemTask(StringTable.inventoryATaskName, new int[] { constants[2] });
    this.inventoryB = new InventoryItemTask(StringTable.inventoryBTaskName, new int[] { constants[3] });
    this.inventoryC = new InventoryItemTask(StringTable.inventoryCTaskName, new int[] { constants[4] });
    this.inventoryD = new InventoryItemTask(StringTable.inventoryDTaskName, new int[] { constants[5] });
  }
  
  static {
    initConstants();
  }
}
