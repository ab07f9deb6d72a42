// Stand-in for the RuneLite client's OverlayPosition (the real client is not served by any registry).
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	DYNAMIC,
	TOP_LEFT
}
