// Stand-in for the RuneLite client's InventoryID (the real client is not served by any registry).
package net.runelite.api;

/**
 * The real enum also carries each container's id.
 */
public enum InventoryID
{
	INVENTORY,
	BANK,
	EQUIPMENT
}
