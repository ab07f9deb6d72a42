/*
 * Picks the next blast furnace task for a script context by checking, in a fixed order, what the
 * inventory, equipment, bank and furnace hold. resolveSlot first asks resolveBankPath, which sets
 * up gear and returns null when no gear step applies, and only then checks carried ore, the
 * waiting state, furnace contents and bank contents. Where a step needs the bank and it is not
 * accessible, openBankChest is returned in its place.
 */
package app.blastfurnace.tasks;

/**
 * Chooses the next task from carried, equipped and banked items. Most rules fall back to
 * openBankChest when the bank is not accessible.
 */
public class BankItemResolver extends BlastFurnaceOre {
  /**
   * Filled once at class load; each check reads item ids from fixed indices, so moving an entry
   * changes which item a rule tests.
   */
  private static int[] constants;
  // Array sizes, indices and item ids used by the checks below
  private static void initConstants() {
    (constants = new int[12])[0] = "  ".length();
    BankItemResolver.constants[1] = 0;
    BankItemResolver.constants[2] = 1580;
    BankItemResolver.constants[3] = " ".length();
    BankItemResolver.constants[4] = 27031;
    BankItemResolver.constants[5] = 13280;
    BankItemResolver.constants[6] = 9795;
    BankItemResolver.constants[7] = 9796;
    BankItemResolver.constants[8] = "   ".length();
    BankItemResolver.constants[9] = 776;
    BankItemResolver.constants[10] = 444;
    BankItemResolver.constants[11] = 2357;
  }
  
  @Override
  public String getOreName() {
    return StringTable.bankItemResolverName;
  }
  
  private static boolean isZero(final int constant) {
    return constant == 0;
  }
  
  private static boolean isNonZero(final int constant) {
    return constant != 0;
  }
  
  private BlastFurnaceTask resolveBankPath(final BlastFurnaceScript slotContext) {
    // This rule comes first: if neither constants[2] nor constants[4] is carried and no ice gloves
    // are worn, fetching them outranks every later rule.
    if (isZero(slotContext.getInventory().hasAny(new int[] { constants[2], constants[4] }) ? 1 : 0) && isZero(slotContext.getEquipment().hasIceGloves() ? 1 : 0)) {
      return (isNonZero(slotContext.getBankChecker().isBankAccessible() ? 1 : 0) ? withdrawIceGloves : openBankChest);
    }
    // Withdraw only when the bank holds constants[5] and it is neither carried nor worn; once it
    // is carried, the next rule equips it instead.
    if (isNonZero(slotContext.getBankChecker().hasItems(new int[] { constants[5] }) ? 1 : 0) && isZero(slotContext.getInventory().hasAny(new int[] { constants[5] }) ? 1 : 0) && isZero(slotContext.getEquipment().hasEquipped(new int[] { constants[5] }) ? 1 : 0)) {
      return (isNonZero(slotContext.getBankChecker().isBankAccessible() ? 1 : 0) ? withdrawMaxCape : openBankChest);
    }
    if (isNonZero(slotContext.getInventory().hasAny(new int[] { constants[5] }) ? 1 : 0) && isZero(slotContext.getEquipment().hasEquipped(new int[] { constants[5] }) ? 1 : 0)) {
      return equipMaxCape;
    }
    // constants[5] is part of the worn check, so wearing constants[5] with constants[6] banked
    // skips this rule and the equip rule after it.
    if (isNonZero(slotContext.getBankChecker().hasItems(new int[] { constants[6], constants[7] }) ? 1 : 0) && isZero(slotContext.getInventory().hasAny(new int[] { constants[6], constants[7] }) ? 1 : 0) && isZero(slotContext.getEquipment().hasEquipped(new int[] { constants[6], constants[7], constants[5] }) ? 1 : 0)) {
      return (isNonZero(slotContext.getBankChecker().isBankAccessible() ? 1 : 0) ? withdrawSmithingCape : openBankChest);
    }
    if (isNonZero(slotContext.getInventory().hasAny(new int[] { constants[6], constants[7] }) ? 1 : 0) && isZero(slotContext.getEquipment().hasEquipped(new int[] { constants[6], constants[7], constants[5] }) ? 1 : 0)) {
      return equipSmithingCape;
    }
    // Gauntlets are fetched while constants[9] is not carried and no goldsmith effect is worn.
    if (isZero(slotContext.getInventory().hasAny(new int[] { constants[9] }) ? 1 : 0) && isZero(slotContext.getEquipment().hasGoldsmithEffect() ? 1 : 0)) {
      return (isNonZero(slotContext.getBankChecker().isBankAccessible() ? 1 : 0) ? withdrawGauntlets : openBankChest);
    }
    // Null means no gear step applies, letting resolveSlot move on to its own checks.
    return null;
  }
  
  private static boolean isNotNull(final Object o) {
    return o != null;
  }
  
  @Override
  public BlastFurnaceTask resolveSlot(final BlastFurnaceScript slotContext) {
    final BlastFurnaceTask bankPath = this.resolveBankPath(slotContext);
    if (isNotNull(bankPath)) {
      return bankPath;
    }
    // Carried constants[10] goes onto the belt, but only once the goldsmith effect is worn;
    // otherwise gauntlets are equipped first.
    if (isNonZero(slotContext.getInventory().hasAny(new int[] { constants[10] }) ? 1 : 0)) {
      return (isZero(slotContext.getEquipment().hasGoldsmithEffect() ? 1 : 0) ? equipGauntlets : useConveyorBelt);
    }
    if (isNonZero(slotContext.getPlayerState().isWaiting() ? 1 : 0)) {
      return walkToDispenser;
    }
    // Bars found in the furnace contents are handled before any bank-side deposit or
    // withdraw.
    if (isNonZero(slotContext.getFurnaceContents().hasAny(new int[] { constants[11] }) ? 1 : 0)) {
      return (isZero(slotContext.getEquipment().hasIceGloves() ? 1 : 0) ? equipIceGloves : takeBars);
    }
    // With the bank open, steps run in order: deposit carried bars, equip gauntlets, then withdraw
    // ore. If none applies, control falls through to openBankChest.
    if (isNonZero(slotContext.getBankChecker().isBankAccessible() ? 1 : 0)) {
      if (isNonZero(slotContext.getInventory().hasAny(new int[] { constants[11] }) ? 1 : 0)) {
        return depositInventory;
      }
      if (isZero(slotContext.getEquipment().hasGoldsmithEffect() ? 1 : 0)) {
        return equipGauntlets;
      }
      if (isZero(slotContext.getInventory().hasAny(new int[] { constants[10] }) ? 1 : 0)) {
        return withdrawGoldOre;
      }
    }
    return openBankChest;
  }
  
  static {
    // Runs before any method reads constants.
    initConstants();
  }
}
