/*
 * Holds the active ore strategy chosen from the configuration and turns it into the next task.
 * refresh builds a candidate with createStrategy and swaps it in only when its type differs,
 * calling reset first so lastResult is dropped. resolve then asks the stamina resolver, or failing
 * that the current strategy, for a task and records it in lastResult.
 */
package app.blastfurnace.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import lombok.Getter;

@Singleton
public class FurnaceSelector {

    @Inject
    private BlastFurnaceScript context;

    @Getter
    private BlastFurnaceOre currentStrategy;

    @Inject
    private SquireBlastFurnaceConfig config;

    @Getter
    private final Set<Predicate<String>> predicates = new HashSet<>();

    @Getter
    private BlastFurnaceTask lastResult;

    private final InventoryBankResolver staminaResolver = new InventoryBankResolver();


    /**
     * With no strategy yet, this returns null and leaves lastResult unchanged.
     * InventoryItemOverlay.lastItem is cleared before every resolution.
     */
    public BlastFurnaceTask resolve() {
        if(isNull(currentStrategy)) {
            return null;
        }
        InventoryItemOverlay.lastItem = null;
        // The stamina resolver's result wins over the strategy. It is resolved twice, and lastResult
        // is set on this path too.
        if (isNotNull(staminaResolver.resolveSlot(context))) {
            return lastResult = staminaResolver.resolveSlot(context);
        }
        lastResult = currentStrategy.resolveSlot(context);
        return lastResult;
    }

    /**
     * True when any stored predicate accepts the task's name. An empty set matches nothing.
     */
    public boolean matches(BlastFurnaceTask task) {
        return predicates.stream().anyMatch(predicate -> predicate.test(task.getName()));
    }


    public void reset() {
        this.currentStrategy = null;
        this.lastResult = null;
    }

    /**
     * The first branch is skipped while the current strategy is a BankItemResolver, so from then
     * on only the hybrid settings decide. Returns null when none of the four non-gold types
     * matches.
     */
    private BlastFurnaceOre createStrategy() {
        if (isZero(config.barChoice().equals(BarType.GOLD) ? 1 : 0) && !isNonZero(currentStrategy instanceof BankItemResolver ? 1 : 0 ))
        {
            // A single non-gold bar type is selected
            if (isNonZero(config.barChoice().equals(BarType.STEEL) ? 1 : 0)) {
                return new IronOre();
            }
            if (isNonZero(config.barChoice().equals(BarType.MITHRIL) ? 1 : 0)) {
                return new MithrilOre();
            }
            if (isNonZero(config.barChoice().equals(BarType.ADAMANTITE) ? 1 : 0)) {
                return new AdamantiteBarSpec();
            }
            if (isNonZero(config.barChoice().equals(BarType.RUNITE) ? 1 : 0)) {
                return new RuniteOre();
            }
            return null;
        }
        if (isZero(config.hybrid() ? 1 : 0))
        {
            return new BankItemResolver();
        }

        // Hybrid mode: pick the strategy for the configured hybrid bar type
        if (isZero(config.hybridChoice().equals(BarType.MITHRIL) ? 1 : 0) && !isNonZero(currentStrategy instanceof MithrilOre ? 1 : 0))
        {
            if (isZero(config.hybridChoice().equals(BarType.ADAMANTITE) ? 1 : 0) && !isNonZero(currentStrategy instanceof AdamantiteBarSpec ? 1 : 0))
            {
                if (isZero(config.hybridChoice().equals(BarType.RUNITE) ? 1 : 0) && !isNonZero(currentStrategy instanceof RuniteOre ? 1 : 0))
                {
                    return new BankItemResolver();
                }
                return new RuniteBar();
            }
            return new AdamantiteOreSpec();
        }

        return new MithrilBar();
    }

    public void refresh() {
        BlastFurnaceOre newStrategy = createStrategy();
        // Keeps the current instance and its state when the candidate is an instance of its class,
        // for example config still STEEL with an IronOre active. A null candidate also leaves
        // everything as it is.
        if (isNotNull(newStrategy) && (!isNotNull(currentStrategy) || !isNonZero(currentStrategy.getClass().isInstance(newStrategy) ? 1 : 0))) {
            reset();
            currentStrategy = newStrategy;
        }
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }
}
