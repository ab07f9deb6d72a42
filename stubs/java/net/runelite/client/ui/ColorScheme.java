// Stand-in for the RuneLite client's ColorScheme (the real client is not served by any registry).
package net.runelite.client.ui;

import java.awt.Color;

public class ColorScheme
{
	public static final Color BRAND_ORANGE = new Color(220, 138, 0);
	public static final Color BRAND_BLUE = new Color(30, 144, 255);
	public static final Color PROGRESS_COMPLETE_COLOR = new Color(55, 240, 70);
}
