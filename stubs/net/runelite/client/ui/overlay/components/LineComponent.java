// Stand-in for the game client's API: a line with a text on the left and one on the right.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;
import java.util.Objects;

import lombok.Builder;
import standin.GameState;

@Builder
public class LineComponent implements LayoutableRenderableEntity
{
	private final String left;

	private final String right;

	@Override
	public void render(Graphics2D graphics, int x, int y, int width)
	{
		String leftText = Objects.toString(left, "");
		String rightText = Objects.toString(right, "");
		graphics.drawString(leftText, x, y);
		graphics.drawString(rightText, x + width - graphics.getFontMetrics().stringWidth(rightText), y);
		GameState.print("paint " + leftText + " | " + rightText);
	}
}
