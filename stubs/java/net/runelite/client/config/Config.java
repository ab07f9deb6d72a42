// Stand-in for the RuneLite client's Config (the real client is not served by any registry).
package net.runelite.client.config;

/** Marker for config interfaces. */
public interface Config
{
}
