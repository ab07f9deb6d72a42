package app.blastfurnace.tasks;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

import net.runelite.api.Client;

public class FurnaceVarbitTracker {

    private final Map<Integer, Integer> cachedVarbits = new HashMap<>();

    @Inject
    private Client client;

    @Inject
    private SquireBlastFurnaceConfig config;

    /**
     * Snapshots each item's total so getDelta reports the change since this call; ids not in the
     * cache count as 0.
     */
    public void loadVarbits() {
        for (Varbit varbit : Varbit.values()) {
            cachedVarbits.put(varbit.getItemId(), getVarbitTotal(varbit.getItemId()));
        }
    }

    public void clearCache() {
        cachedVarbits.clear();
    }

    public int getDelta(int id) {
        return getVarbitTotal(id) - cachedVarbits.getOrDefault(id, 0);
    }

    public boolean hasAny(int... ids) {
        return isPositive(getVarbitTotal(ids));
    }

    public int getVarbitTotal(int... ids) {
        int total = 0;

        for (int itemId : ids) {
            Optional<Varbit> varbit = Arrays.asList(Varbit.values())
                    .stream()
                    .filter(v -> valuesEqual(v.getItemId(), itemId))
                    .findFirst();

            // Every id passed must match a Varbit entry, since get() throws on an empty Optional
            // when assertions are off.
            assert varbit.isPresent();

            total += client.getVarbitValue(varbit.get().getVarbitId());
        }

        return total;
    }

    public int getBaseValue() {
        return 0;
    }

    public boolean isCoalBelow(int loads) {
        // True while the total is below 27 per load, e.g. 2 loads means fewer than 54.
        return isLessThan(getVarbitTotal(453), 27 * (loads - getBaseValue()));
    }

    private static boolean valuesEqual(int a, int b) {
        return a == b;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }
}
