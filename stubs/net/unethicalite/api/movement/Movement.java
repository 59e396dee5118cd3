// Stand-in for the client's scripting API: a walk puts the player on its target at once.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import standin.GameState;

public class Movement
{
	public static void walk(WorldPoint destination)
	{
		GameState.print("walk to " + destination);
		GameState.player.setWorldLocation(destination);
	}

	public static void walkTo(WorldArea area)
	{
		walk(new WorldPoint(area.x() + area.width() / 2, area.y() + area.height() / 2, area.plane()));
	}

	public static int getRunEnergy()
	{
		return GameState.runEnergy;
	}
}
