/*
 * Moves the player toward a fixed world point by handing it to the movement API.
 */
package app.blastfurnace.tasks;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

public class WalkToTask extends BlastFurnaceTask {
    private static int[] constants;
    private final WorldPoint destination;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 0 << " ".length() << " ".length() << " ".length() | " ".length();
    }

    public WorldPoint getDestination() {
        return this.destination;
    }

    public WalkToTask(final String name, final WorldPoint destination) {
        super(name);
        this.destination = destination;
    }

    @Override
    public boolean execute(BlastFurnaceScript ctx) {
        // Only sets the target; constants[0] is 1, so this reports true at once without waiting
        // for arrival or checking it.
        Movement.setDestination(this.destination);
        return constants[0] != 0;
    }
}
