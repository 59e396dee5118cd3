// Stand-in for the game client's API: an object placed on a tile; the actions on it are printed, not simulated.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import standin.GameState;

public class TileObject
{
	private final int id;

	private final String name;

	private final WorldPoint worldLocation;

	public TileObject(int id, String name, WorldPoint worldLocation)
	{
		this.id = id;
		this.name = name;
		this.worldLocation = worldLocation;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public WorldPoint getWorldLocation()
	{
		return worldLocation;
	}

	public void interact(String action)
	{
		GameState.print("interact \"" + action + "\" " + name + " " + id + " at " + worldLocation);
	}
}
