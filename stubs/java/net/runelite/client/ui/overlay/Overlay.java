// Stand-in for the RuneLite client's Overlay (the real client is not served by any registry).
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import net.runelite.client.plugins.Plugin;

public abstract class Overlay
{
	private final Plugin plugin;
	private OverlayPosition position = OverlayPosition.TOP_LEFT;
	/**
	 * RuneLite defaults to UNDER_WIDGETS, absent here.
	 */
	private OverlayLayer layer = OverlayLayer.ABOVE_SCENE;

	protected Overlay()
	{
		this(null);
	}

	protected Overlay(Plugin plugin)
	{
		this.plugin = plugin;
	}

	public abstract Dimension render(Graphics2D graphics);

	public OverlayPosition getPosition()
	{
		return position;
	}

	public void setPosition(OverlayPosition position)
	{
		this.position = position;
	}

	public OverlayLayer getLayer()
	{
		return layer;
	}

	public void setLayer(OverlayLayer layer)
	{
		this.layer = layer;
	}
}
