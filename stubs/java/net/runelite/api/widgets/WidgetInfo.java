// Stand-in for the RuneLite client's WidgetInfo (the real client is not served by any registry).
package net.runelite.api.widgets;

public enum WidgetInfo
{
	BANK_DEPOSIT_INVENTORY
}
