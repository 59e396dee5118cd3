// Stand-in for the game client's API: an NPC placed on a tile; the actions on it are printed, not simulated.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import standin.GameState;

public class NPC
{
	private final String name;

	private final WorldPoint worldLocation;

	public NPC(String name, WorldPoint worldLocation)
	{
		this.name = name;
		this.worldLocation = worldLocation;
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
		GameState.print("interact \"" + action + "\" " + name + " at " + worldLocation);
	}
}
