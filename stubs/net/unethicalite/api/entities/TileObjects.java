// Stand-in for the client's scripting API: finds the objects placed in the stand-in's game state.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import standin.GameState;

public class TileObjects
{
	public static List<TileObject> getAt(WorldPoint point, int... ids)
	{
		return GameState.objects.stream()
			.filter(object -> object.getWorldLocation().equals(point) && IntStream.of(ids).anyMatch(id -> id == object.getId()))
			.collect(Collectors.toList());
	}

	/**
	 * Takes a single id, whereas the scripting API's getNearest accepts several ids as varargs.
	 */
	public static TileObject getNearest(int id)
	{
		return getNearest(object -> object.getId() == id);
	}

	public static TileObject getNearest(String name)
	{
		return getNearest(object -> object.getName().equals(name));
	}

	private static TileObject getNearest(Predicate<TileObject> filter)
	{
		return GameState.objects.stream()
			.filter(filter)
			.min(Comparator.comparingInt(object -> object.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation())))
			.orElse(null);
	}
}
