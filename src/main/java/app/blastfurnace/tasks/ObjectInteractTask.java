/*
 * Interacts with the nearest game object of one id. It returns false if no such object is found
 * and true otherwise. If a production dialog is already open, it repeats the previous choice there
 * instead of clicking the object again.
 */
package app.blastfurnace.tasks;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Production;

public class ObjectInteractTask extends BlastFurnaceTask {
    private final int objectId;
    private static int[] constants;

    @Override
    public boolean execute(BlastFurnaceScript ctx) {
        final TileObject object = TileObjects.getNearest(this.objectId);
        if (isNull(object)) {
            return constants[1] != 0;
        }
        if (isNonZero(Production.isOpen() ? 1 : 0)) {
            Production.choosePreviousOption();
            return constants[0] != 0;
        }
        // constants[1] is zero, so the object's first action is used.
        object.interact(constants[1]);
        return constants[0] != 0;
    }

    public int getObjectId() {
        return this.objectId;
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = " ".length();
        // Masks a value with its own complement, giving zero.
        constants[1] = (0x1A ^ 0x53 ^ (0x38 ^ 0x2C)) & (40 + 115 - 16 + 72 ^ 108 + 3 - -19 + 12 ^ -" ".length());
    }

    static {
        initConstants();
    }

    public ObjectInteractTask(final String name, final int objectId) {
        super(name);
        this.objectId = objectId;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }
}
