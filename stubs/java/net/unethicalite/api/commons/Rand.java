// Stand-in for the Unethicalite client's Rand (the real client is not served by any registry).
package net.unethicalite.api.commons;

import java.util.Random;

public class Rand
{
	private static final Random RANDOM = new Random();

	/** A random int in [min, max). */
	public static int nextInt(int min, int max)
	{
		return min + RANDOM.nextInt(max - min);
	}
}
