// Stand-in for the RuneLite client's overlay components' shared interface (the real client is not served by any registry).
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

/** A component that draws itself at the graphics' origin and tells its size. */
public interface LayoutableRenderableEntity
{
	Dimension render(Graphics2D graphics);

	/** The width a panel gives its children; components that need none ignore it. */
	default void setPreferredSize(Dimension size)
	{
	}
}
