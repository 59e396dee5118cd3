// Stand-in for the client's scripting API: the banks that the plug-in walks to.
package net.unethicalite.api.movement.pathfinder.model;

import net.runelite.api.coords.WorldArea;

public enum BankLocation
{
	// holds the booth at 3268,3167
	AL_KHARID_BANK(new WorldArea(3265, 3161, 8, 13, 0));

	private final WorldArea area;

	BankLocation(WorldArea area)
	{
		this.area = area;
	}

	public WorldArea getArea()
	{
		return area;
	}
}
