// Stand-in for the game client's API: one line of a panel.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface LayoutableRenderableEntity
{
	/**
	 * Draws the line with its baseline at y, between x and x + width.
	 */
	void render(Graphics2D graphics, int x, int y, int width);
}
