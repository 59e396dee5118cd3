// Stand-in for the client's scripting API: finds the NPCs placed in the stand-in's game state.
package net.unethicalite.api.entities;

import java.util.Comparator;

import net.runelite.api.NPC;
import standin.GameState;

public class NPCs
{
	public static NPC getNearest(String name)
	{
		return GameState.npcs.stream()
			.filter(npc -> npc.getName().equals(name))
			.min(Comparator.comparingInt(npc -> npc.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation())))
			.orElse(null);
	}
}
