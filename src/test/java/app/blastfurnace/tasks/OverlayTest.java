package app.blastfurnace.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.HostExample;
import host.World;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import net.runelite.api.Item;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.ui.overlay.WidgetItemOverlay;

import org.junit.jupiter.api.Test;

class OverlayTest extends PluginTestBase {

    private static int[] draw(WidgetItemOverlay overlay, int itemId) {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        Rectangle bounds = new Rectangle(40, 40, 36, 32);
        overlay.renderItemOverlay(graphics, itemId, new WidgetItem(new Widget("slot", itemId, bounds), 1, bounds));
        graphics.dispose();
        return image.getRGB(0, 0, 120, 120, null, 0, 120);
    }

    private static boolean drawsOn(WidgetItemOverlay overlay, int itemId) {
        return Arrays.stream(draw(overlay, itemId)).anyMatch(pixel -> pixel != 0);
    }

    @Test
    void coalBagCountIsDrawnOnTheCoalBagOnly() {
        InventoryCountOverlay overlay = HostExample.getInjector().getInstance(InventoryCountOverlay.class);
        assertFalse(drawsOn(overlay, 440));
        int[] empty = draw(overlay, 12019);
        assertTrue(drawsOn(overlay, 24480));
        context().getCoalBag().setCount(27);
        assertFalse(Arrays.equals(empty, draw(overlay, 12019)));
    }

    @Test
    void bankItemsTheWithdrawStepAsksForAreOutlined() {
        config("barChoice", BarType.STEEL);
        fill(World.equipment, 1580);
        fill(World.inventory, 12019);
        World.bank.add(new Item(440, 100));
        World.bankOpen = true;
        World.varbits.put(949, 27);
        step();
        context().getCoalBag().setCount(27);
        assertEquals("withdraw [440]", nextStep());
        BankItemOverlay overlay = HostExample.getInjector().getInstance(BankItemOverlay.class);
        assertTrue(drawsOn(overlay, 440));
        assertFalse(drawsOn(overlay, 453));
    }
}
