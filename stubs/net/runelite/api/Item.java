// Stand-in for the game client's API: an item in one slot; the actions on it are printed, not simulated.
package net.runelite.api;

import standin.GameState;

public class Item
{
	private final int id;

	private final String name;

	public Item(int id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public void useOn(Item target)
	{
		GameState.print("use " + name + " on " + target.getName());
	}

	public void useOn(NPC target)
	{
		GameState.print("use " + name + " on " + target.getName());
	}

	public void interact(String action)
	{
		GameState.print("interact \"" + action + "\" " + name);
	}
}
