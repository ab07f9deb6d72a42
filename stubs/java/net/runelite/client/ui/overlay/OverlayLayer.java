// Stand-in for the RuneLite client's OverlayLayer (the real client is not served by any registry).
package net.runelite.client.ui.overlay;

public enum OverlayLayer
{
	ABOVE_SCENE,
	ALWAYS_ON_TOP
}
