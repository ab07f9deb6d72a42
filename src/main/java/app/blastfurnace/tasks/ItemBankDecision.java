package app.blastfurnace.tasks;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

/**
 * Adds checks for items 444 and 2357 and for 9795/9796 on top of the base flow. Holding 9795/9796
 * also changes the per-trip slot count.
 */
public abstract class ItemBankDecision extends BaseItemDecision {
    @Override
    public BlastFurnaceTask resolveSlot(BlastFurnaceScript ctx) {
        BlastFurnaceTask inventoryDecision = decideFromInventory(ctx);
        if (inventoryDecision != null) {
            return inventoryDecision;
        }

        EquipmentCounter equipment = ctx.getEquipment();
        // The equipment holding 9795 or 9796 raises the per-trip count from 26 to 27. For
        // example, threshold 3 over base count 1 gives a target of 54, not 52.
        int bars = equipment.hasEquipped(9795, 9796) ? 27 : 26;

        FurnaceVarbitTracker furnaceContents = ctx.getFurnaceContents();
        // true while the stored amount of item 453 is below the target for this many slots
        boolean coalBelowTarget =
                furnaceContents.getVarbitTotal(453) < bars * (getThreshold() - ctx.getFurnaceContents().getBaseValue());

        InventoryItemCounter inventory = ctx.getInventory();
        // Item 444 in the inventory without gauntlets equipped equips them before any other step is
        // tried.
        if (inventory.hasAny(444) && !ctx.getEquipment().hasGoldsmithEffect()) {
            return equipGauntlets;
        }

        if (!inventory.hasAny(453, 444)) {
            if (!inventory.hasAny(getPrimaryItemId()) || coalBelowTarget) {
                if (ctx.getPlayerState().isAtFurnace()
                        && (!ctx.getCoalBag().isFull() || (bars == 27 && !ctx.getCoalBag().isEmpty()))) {
                    return useConveyorBelt;
                }

                if (ctx.getPlayerState().isWaiting()) {
                    return walkToDispenser;
                }

                if (furnaceContents.hasAny(getSecondaryItemId(), 2357)) {
                    if (!ctx.getEquipment().hasIceGloves()) {
                        return equipIceGloves;
                    }
                    return takeBars;
                }

                if (ctx.getBankChecker().isBankAccessible()) {
                    if (inventory.hasAny(2357, getSecondaryItemId(), getPrimaryItemId())) {
                        return depositInventory;
                    }

                    if (coalBelowTarget && !ctx.getEquipment().hasGoldsmithEffect()) {
                        return equipGauntlets;
                    }

                    if (!ctx.getCoalBag().isFull()) {
                        // A bag that is not full picks fillEmptyCoalBag when empty and topUpCoalBag otherwise.
                        return ctx.getCoalBag().isEmpty() ? fillEmptyCoalBag : topUpCoalBag;
                    }

                    if (coalBelowTarget) {
                        return withdrawGoldOre;
                    }

                    if (!inventory.hasAny(getPrimaryItemId())) {
                        return getFallbackDecision();
                    }
                }

                return openBankChest;
            }
        }

        return useConveyorBelt;
    }

    private BlastFurnaceTask decideFromInventory(BlastFurnaceScript ctx) {
        // Checks run in a fixed order and the first missing item decides. An open bank picks the
        // bank-side slot, otherwise openBankChest. Null is returned only when every check passes,
        // and the main flow then runs.
        if (!Inventory.contains(12019, 24480)) {
            return Bank.isOpen() ? withdrawCoalBag : openBankChest;
        }

        if (!Inventory.contains(1580, 27031)
                && !ctx.getEquipment().hasIceGloves()) {
            return Bank.isOpen() ? withdrawIceGloves : openBankChest;
        }

        if (ctx.getBankChecker().hasItems(13280)
                && !Inventory.contains(13280)
                && !Equipment.contains(13280)) {
            return ctx.getBankChecker().isBankAccessible() ? withdrawMaxCape : openBankChest;
        }

        if (Inventory.contains(13280) && !Equipment.contains(13280)) {
            return equipMaxCape;
        }

        // Having 13280 equipped also satisfies this check, so 13280 replaces 9795/9796 instead of
        // being needed with them.
        if (ctx.getBankChecker().hasItems(9795, 9796)
                && !Inventory.contains(9795, 9796)
                && !Equipment.contains(
                9795, 9796, 13280)) {
            return Bank.isOpen() ? withdrawSmithingCape : openBankChest;
        }

        if (Inventory.contains(9795,
                9796)
                && !Equipment.contains(9795,
                9796,
                13280)) {
            return equipSmithingCape;
        }

        if (!Inventory.contains(776) && !ctx.getEquipment().hasGoldsmithEffect()) {
            return Bank.isOpen() ? withdrawGauntlets : openBankChest;
        }

        if (!ctx.getEquipment().hasIceGloves() && !ctx.getEquipment().hasGoldsmithEffect()) {
            return equipGauntlets;
        }

        return null;
    }
}
