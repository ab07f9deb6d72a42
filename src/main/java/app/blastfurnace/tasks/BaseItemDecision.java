/*
 * Picks the next blast furnace task from inventory, equipment, bank and furnace state. resolveSlot
 * first asks decideFromInventory, and any non-null answer wins; only then does it compare the
 * stored amount of item 453 with a target and walk an ordered chain of checks. Subclasses supply
 * the item ids, threshold and fallback task.
 */
package app.blastfurnace.tasks;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

public abstract class BaseItemDecision extends BlastFurnaceOre {
    @Override
    public BlastFurnaceTask resolveSlot(BlastFurnaceScript ctx) {
        BlastFurnaceTask inventoryDecision = decideFromInventory(ctx);
        if (inventoryDecision != null) {
            return inventoryDecision;
        }

        // With threshold 3 and base value 1 the target is 27 * 2 = 54, so a stored total of 53
        // counts as below target.
        FurnaceVarbitTracker furnaceContents = ctx.getFurnaceContents();
        // true while the stored amount of item 453 is below the target for a full load
        boolean coalBelowTarget = furnaceContents.getVarbitTotal(453) < 27 * (getThreshold() - ctx.getFurnaceContents().getBaseValue());

        // An inventory holding item 453 always leads to useConveyorBelt.
        if (!Inventory.contains(453)) {
            // Holding the primary item while the target is met skips this chain and reaches
            // useConveyorBelt.
            if (!Inventory.contains(getPrimaryItemId()) || coalBelowTarget) {
                if (ctx.getPlayerState().isAtFurnace() && !ctx.getCoalBag().isEmpty()) {
                    return useConveyorBelt;
                }

                if (ctx.getPlayerState().isWaiting()) {
                    return walkToDispenser;
                }

                if (furnaceContents.hasAny(getSecondaryItemId())) {
                    return takeBars;
                }

                // Bank checks run in order: deposit, fill the empty bag, withdraw coal, then the
                // fallback; if none fires, openBankChest follows.
                if (ctx.getBankChecker().isBankAccessible()) {
                    InventoryItemCounter inventory = ctx.getInventory();
                    if (inventory.hasAny(getSecondaryItemId(), getPrimaryItemId())) {
                        return depositInventory;
                    }

                    if (ctx.getCoalBag().isEmpty()) {
                        return fillEmptyCoalBag;
                    }

                    if (coalBelowTarget) {
                        return withdrawCoal;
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
        // The coal bag is checked before the gloves; a missing item picks its withdraw slot when
        // the bank is open, otherwise openBankChest.
        if (!Inventory.contains(12019, 24480)) {
            return Bank.isOpen() ? withdrawCoalBag : openBankChest;
        }

        if (!Inventory.contains(1580, 27031) && !Equipment.contains(1580, 27031)) {
            return Bank.isOpen() ? withdrawIceGloves : openBankChest;
        }

        // Here 1580/27031 is in the inventory or equipped. Carrying it in the inventory leads to
        // equipIceGloves, so null is returned only when it is equipped.
        if (Inventory.contains(1580, 27031)) {
            return equipIceGloves;
        }

        return null;
    }

    protected abstract BlastFurnaceTask getFallbackDecision();

    protected abstract int getThreshold();

    protected abstract int getSecondaryItemId();

    public abstract int getPrimaryItemId();
}
