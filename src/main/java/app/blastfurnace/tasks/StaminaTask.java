/*
 * Answers two questions for the script: whether run energy will last a trip, and whether the
 * player stands near the furnace. The energy cost comes from an injected calculator, and the
 * threshold and stamina switch come from the injected config, so both fields must be injected
 * before hasEnergyForTrip runs. A waiting flag is kept for callers and starts false.
 */
package app.blastfurnace.tasks;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

public class StaminaTask {
    private static final WorldPoint furnaceLocation;
    private static int[] constants;
    @Inject
    private AgilityProfitCalculator energyCalculator;
    private boolean waiting;
    @Inject
    private SquireBlastFurnaceConfig config;

    public boolean hasEnergyForTrip() {
        // With stamina use turned off in config the check always passes, since constants[2] is 1.
        if (isZero(this.config.useStams() ? 1 : 0)) {
            return constants[2] != 0;
        }
        int state;
        // Passes only if the energy left after the trip is strictly above the threshold; for
        // example, energy 60 minus cost 20 leaves 40, so threshold 30 passes and threshold 40
        // fails.
        if (isPositive(compareDoubles(Movement.getRunEnergy() - this.energyCalculator.calculateEnergyCost(), this.config.requireStaminaThreshold()))) {
            state = constants[2];
            "".length();
            if (" ".length() != " ".length()) {
                return ((0x27 ^ 0x12) & ~(0x9d ^ 0xa8) & 1) != 0;
            }
        } else {
            state = constants[0];
        }
        return (state & 1) != 0;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    public StaminaTask setWaiting(boolean waiting) {
        this.waiting = waiting;
        return this;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Three-way compare returning 1, 0 or -1; a NaN on either side gives -1.
     */
    private static int compareDoubles(double a, double b) {
        return (a > b) ? 1 : ((a == b) ? 0 : -1);
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = ((0x43 ^ 0x1a) & ~(0xb4 ^ 0x85)) & (" ".length() ^ (0x26 ^ 0x5f) ^ -" ".length());
        constants[1] = " ".length() << " ".length();
        constants[2] = " ".length();
        constants[3] = ~0x7841 & 0x7fd7;
        constants[4] = ~0x480 & 0x17e7;
    }

    public boolean isAtFurnace() {
        final Player localPlayer = Players.getLocal();
        if (isNull(localPlayer)) {
            return constants[0] != 0;
        }
        int state;
        // constants[1] is 2, so only a distance of 0 or 1 tiles counts as at the furnace; a
        // missing local player gives false above.
        if (isLessThan(localPlayer.getWorldLocation().distanceTo(StaminaTask.furnaceLocation), constants[1])) {
            state = constants[2];
            "".length();
            if ((0x2c ^ 0x29) == 0x0) {
                return ((0x48 ^ 0x64) & ~(0x26 ^ 0xa) & 1) != 0;
            }
        } else {
            state = constants[0];
        }
        return (state & 1) != 0;
    }

    public boolean isWaiting() {
        return this.waiting;
    }

    static {
        initConstants();
        // The fixed point is built from constants[3] and constants[4] on plane constants[0], which
        // is zero; initConstants must run before this line.
        furnaceLocation = new WorldPoint(StaminaTask.constants[3], StaminaTask.constants[4], StaminaTask.constants[0]);
    }

    public StaminaTask() {
        this.waiting = (StaminaTask.constants[0] != 0);
    }
}
