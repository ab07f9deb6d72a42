// Stand-in for the RuneLite client's Skill (the real client is not served by any registry).
package net.runelite.api;

/**
 * The real enum lists every skill.
 */
public enum Skill
{
	AGILITY
}
