// Stand-in for the client's scripting API: the local player of the stand-in's game state.
package net.unethicalite.api.entities;

import net.runelite.api.Player;
import standin.GameState;

public class Players
{
	public static Player getLocal()
	{
		return GameState.player;
	}
}
