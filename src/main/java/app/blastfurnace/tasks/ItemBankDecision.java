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
    public BlastFurnaceTask resolveSlot(ResolveContext ctx) {
        BlastFurnaceTask inventoryDecision = decideFromInventory(ctx);
        if (inventoryDecision != null) {
            return inventoryDecision;
        }

        QueryState queryState = ctx.queryState();
        // The query state holding 9795 or 9796 raises the per-trip count from 26 to 27. For
        // example, threshold 3 over base count 1 gives a target of 54, not 52.
        int bars = queryState.containsAny(9795, 9796) ? 27 : 26;

        SkillState skills = ctx.skillState();
        // true while the stored amount of item 453 is below the target for this many slots
        boolean hasEnoughSecondaryInBars =
                skills.count(453) < bars * (getThreshold() - ctx.skillState().getBaseCount());

        DynamicContainer inventory = ctx.inventory();
        // Item 444 in the inventory without gauntlets equipped goes idle before any other step is
        // tried.
        if (inventory.containsAny(444) && !ctx.queryState().isGauntletsEquipped()) {
            return idleSlot;
        }

        inventory = ctx.inventory();
        if (!inventory.containsAny(453, 444)) {
            inventory = ctx.inventory();
            if (!inventory.containsAny(getPrimaryItemId()) || hasEnoughSecondaryInBars) {
                if (ctx.playerState().isReady()
                        && (!ctx.bagState().isVerified() || (bars == 27 && !ctx.bagState().isFull()))) {
                    return furnaceSlotA;
                }

                if (ctx.playerState().isBusy()) {
                    return furnaceSlotD;
                }

                skills = ctx.skillState();
                if (skills.containsAny(getSecondaryItemId(), 2357)) {
                    if (!ctx.queryState().isGlovesEquipped()) {
                        return oreSlotA;
                    }
                    return furnaceSlotC;
                }

                if (ctx.bank().isOpen()) {
                    inventory = ctx.inventory();
                    if (inventory.containsAny(2357, getSecondaryItemId(), getPrimaryItemId())) {
                        return bankDepositSlot;
                    }

                    if (hasEnoughSecondaryInBars && !ctx.queryState().isGauntletsEquipped()) {
                        return idleSlot;
                    }

                    if (!ctx.bagState().isVerified()) {
                        // An unverified bag picks oreSlotC when full and oreSlotB otherwise.
                        return ctx.bagState().isFull() ? oreSlotC : oreSlotB;
                    }

                    if (hasEnoughSecondaryInBars) {
                        return barSlotD;
                    }

                    inventory = ctx.inventory();
                    if (!inventory.containsAny(getPrimaryItemId())) {
                        return getFallbackDecision();
                    }
                }

                return furnaceSlotB;
            }
        }

        return oreDepositSlot;
    }

    private BlastFurnaceTask decideFromInventory(ResolveContext ctx) {
        // Checks run in a fixed order and the first missing item decides. An open bank picks the
        // bank-side slot, otherwise furnaceSlotB. Null is returned only when every check passes,
        // and the main flow then runs.
        if (!Inventory.contains(12019, 24480)) {
            return Bank.isOpen() ? barSlotE : furnaceSlotB;
        }

        if (!Inventory.contains(1580, 27031)
                && !ctx.queryState().isGlovesEquipped()) {
            return Bank.isOpen() ? coalSlotC : furnaceSlotB;
        }

        if (ctx.bank().containsAny(13280)
                && !Inventory.contains(13280)
                && !Equipment.contains(13280)) {
            return ctx.bank().isOpen() ? barSlotC : furnaceSlotB;
        }

        if (Inventory.contains(13280) && !Equipment.contains(13280)) {
            return coalSlotB;
        }

        // Having 13280 equipped also satisfies this check, so 13280 replaces 9795/9796 instead of
        // being needed with them.
        if (ctx.bank().containsAny(9795, 9796)
                && !Inventory.contains(9795, 9796)
                && !Equipment.contains(
                9795, 9796, 13280)) {
            return Bank.isOpen() ? barSlotA : furnaceSlotB;
        }

        if (Inventory.contains(9795,
                9796)
                && !Equipment.contains(9795,
                9796,
                13280)) {
            return coalSlotA;
        }

        if (!Inventory.contains(776) && !ctx.queryState().isGauntletsEquipped()) {
            return Bank.isOpen() ? goldBarSlot : furnaceSlotB;
        }

        if (!ctx.queryState().isGlovesEquipped() && !ctx.queryState().isGauntletsEquipped()) {
            return idleSlot;
        }

        return null;
    }
}
