// Stand-in for the RuneLite client's OverlayPanel (the real client is not served by any registry).
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.components.PanelComponent;

/** An overlay drawing one panel; subclasses fill it on each render and call super.render. */
public class OverlayPanel extends Overlay
{
	protected final PanelComponent panelComponent = new PanelComponent();

	public OverlayPanel(Plugin plugin)
	{
		super(plugin);
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		Dimension size = panelComponent.render(graphics);
		panelComponent.getChildren().clear();
		return size;
	}
}
