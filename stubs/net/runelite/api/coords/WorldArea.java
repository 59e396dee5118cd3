// Stand-in for the game client's API: a rectangle of tiles on one plane.
package net.runelite.api.coords;

import net.runelite.api.Player;

public record WorldArea(int x, int y, int width, int height, int plane)
{
	public boolean contains(Player player)
	{
		WorldPoint point = player.getWorldLocation();
		return point.plane() == plane && point.x() >= x && point.x() < x + width && point.y() >= y && point.y() < y + height;
	}
}
