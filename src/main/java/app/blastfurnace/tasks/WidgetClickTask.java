/*
 * Clicks one widget, looked up afresh on each run. It returns false when the widget is not present
 * and true after the click.
 */
package app.blastfurnace.tasks;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.widgets.Widgets;

public class WidgetClickTask extends BlastFurnaceTask {
    private static int[] constants;
    private final WidgetInfo widget;

    private static boolean isNull(Object object) {
        return object == null;
    }

    @Override
    public boolean execute(BlastFurnaceScript ctx) {
        final Widget widget = Widgets.get(this.widget);
        if (isNull(widget)) {
            return constants[0] != 0;
        }
        // constants[0] is zero, so the click uses the widget's first action; the same zero serves
        // as the false result above.
        widget.interact(constants[0]);
        return constants[1] != 0;
    }

    public WidgetClickTask(final String name, final WidgetInfo widget) {
        super(name);
        this.widget = widget;
    }

    private static void initConstants() {
        constants = new int[2];
        // Zero, because the value is masked with its own complement.
        constants[0] = (0x2A ^ 0x60 ^ (0xB ^ 0x67)) & (71 + 72 - 120 + 128 ^ 147 + 75 - 69 + 24 ^ -" ".length());
        constants[1] = 0 << " ".length() << " ".length() << " ".length() | " ".length();
    }

    static {
        initConstants();
    }

    public WidgetInfo getWidget() {
        return this.widget;
    }
}
