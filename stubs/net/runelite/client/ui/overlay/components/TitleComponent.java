// Stand-in for the game client's API: a panel's title, in its colour.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

import lombok.Builder;
import standin.GameState;

@Builder
public class TitleComponent implements LayoutableRenderableEntity
{
	private final String text;

	/**
	 * Left unset, color stays null here, where RuneLite's builder defaults it to white.
	 */
	private final Color color;

	@Override
	public void render(Graphics2D graphics, int x, int y, int width)
	{
		String title = Objects.toString(text, "");
		graphics.setColor(color);
		graphics.drawString(title, x + (width - graphics.getFontMetrics().stringWidth(title)) / 2, y);
		graphics.setColor(Color.WHITE);
		GameState.print("paint " + title);
	}
}
