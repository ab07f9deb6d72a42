/*
 * Holds a fixed table of smelting recipes, each pairing an ore item id with its bar item id, a
 * coal count and a success chance. Java runs static blocks from top to bottom, and the order here
 * matters: initConstants must run first because the table entries read from constants, which is
 * null until then. findForItem looks a recipe up by either its ore id or its bar id.
 */
package app.blastfurnace.tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class BarRecipe
{
	private int coalRequired;
	private int oreItemId;
	private int barItemId;
	private double successChance;
	private static int[] constants;
	static
	{
		initConstants();
	}

	public int getBarItemId()
	{
		return barItemId;
	}

	private static boolean equalInts(int i, int i2)
	{
		return i == i2;
	}

	private static boolean isNonZero(int i)
	{
		return i != 0;
	}

	public int getCoalRequired()
	{
		return coalRequired;
	}

	private static boolean notEqualInts(int i, int i2)
	{
		return i != i2;
	}

	public int getOreItemId()
	{
		return oreItemId;
	}

	public double getSuccessChance()
	{
		return successChance;
	}

	/**
	 * Arguments run ore id, bar id, coal, chance, and the table below relies on that order.
	 */
	public BarRecipe(int oreItemId, int barItemId, int coalRequired, double successChance)
	{
		this.barItemId = barItemId;
		this.oreItemId = oreItemId;
		this.coalRequired = coalRequired;
		this.successChance = successChance;
	}

	/**
	 * Holds five entries in insertion order. findForItem returns the first entry whose ore or bar
	 * id matches, so if two entries shared an id the earlier one would win.
	 */
	private static final List<BarRecipe> recipes;
	private static void initConstants()
	{
		constants = new int[15];
		constants[ 0 ] = -(~0x22b4 & 0x36b7) & (~0x6040 & 0x75fe);
		constants[ 1 ] = ~0x64c0 & 0x6df5;
		constants[ 2 ] = (14 + 87 - 64 + 141 ^ 131 + 67 - 165 + 147) & (183 + 145 - 137 + 0 ^ 180 + 96 - 159 + 68 ^ -" ".length());
		constants[ 3 ] = ~0x2803 & 0x29bb;
		constants[ 4 ] = ~0x6682 & 0x6fb3;
		constants[ 5 ] = " ".length();
		constants[ 6 ] = -(~0x4102 & 0x7b43) & (~0x4400 & 0x7fff);
		constants[ 7 ] = ~0x1640 & 0x1f77;
		constants[ 8 ] = "  ".length();
		constants[ 9 ] = ~0x6e0e & 0x6fcf;
		constants[ 10 ] = -(~0x12b6 & 0x32f7) & (~0x5084 & 0x79fd);
		constants[ 11 ] = "   ".length();
		constants[ 12 ] = -(~0x142 & 0x3f6b) & (~0 & 0x3feb);
		constants[ 13 ] = -(~0xa00 & 0x3ec1) & (~0x200 & 0x3ffb);
		constants[ 14 ] = 0x65 ^ 0x31 ^ (0xee ^ 0xbe);
	}
	static
	{
		recipes = new ArrayList<>();
		recipes.add(new BarRecipe(constants[ 0 ], constants[ 1 ], constants[ 2 ], 56.2));
		recipes.add(new BarRecipe(constants[ 3 ], constants[ 4 ], constants[ 5 ], 17.5));
		recipes.add(new BarRecipe(constants[ 6 ], constants[ 7 ], constants[ 8 ], 30.0));
		recipes.add(new BarRecipe(constants[ 9 ], constants[ 10 ], constants[ 11 ], 37.5));
		recipes.add(new BarRecipe(constants[ 12 ], constants[ 13 ], constants[ 14 ], 50.0));
	}

	/**
	 * Returns null when the id is neither an ore id nor a bar id in the table, so callers must
	 * handle a missing recipe.
	 */
	public static BarRecipe findForItem(int itemId)
	{
		Iterator<BarRecipe> iterator = recipes.iterator();
		while (isNonZero(iterator.hasNext() ? 1 : 0))
		{
			BarRecipe recipe = iterator.next();
			// A recipe is skipped only when both its bar id and its ore id differ from itemId.
			if (notEqualInts(recipe.getBarItemId(), itemId))
			{
				if (!equalInts(recipe.getOreItemId(), itemId))
				{
					continue;
				}
			}
			return recipe;
		}
		return null;
	}
}
