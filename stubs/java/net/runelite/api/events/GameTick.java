// Stand-in for the RuneLite client's GameTick event (the real client is not served by any registry).
package net.runelite.api.events;

public class GameTick
{
}
