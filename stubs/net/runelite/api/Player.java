// Stand-in for the game client's API: the local player, on one tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player
{
	private WorldPoint worldLocation;

	public WorldPoint getWorldLocation()
	{
		return worldLocation;
	}

	public void setWorldLocation(WorldPoint worldLocation)
	{
		this.worldLocation = worldLocation;
	}
}
