// Stand-in for the client's scripting API: reads the 28 slots of the stand-in's game state.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import standin.GameState;

public class Inventory
{
	public static boolean isFull()
	{
		return getAll().size() == GameState.INVENTORY_SIZE;
	}

	public static boolean contains(int... ids)
	{
		return contains(GameState.withIds(ids));
	}

	public static boolean contains(Predicate<Item> filter)
	{
		return getFirst(filter) != null;
	}

	public static int getCount(int... ids)
	{
		return (int) getAll().stream().filter(GameState.withIds(ids)).count();
	}

	public static Item getFirst(int... ids)
	{
		return getFirst(GameState.withIds(ids));
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return getAll().stream().filter(filter).findFirst().orElse(null);
	}

	public static List<Item> getAll()
	{
		return Arrays.stream(GameState.inventory).filter(Objects::nonNull).collect(Collectors.toList());
	}

	public static Item getItem(int slot)
	{
		return GameState.inventory[slot];
	}
}
