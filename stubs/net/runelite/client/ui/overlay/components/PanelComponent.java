// Stand-in for the game client's API: a panel of lines, drawn as text on a dark box.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent
{
	private static final int LINE_HEIGHT = 16;

	private final List<LayoutableRenderableEntity> children = new ArrayList<>();

	private Rectangle border = new Rectangle();

	private Dimension preferredSize = new Dimension();

	public List<LayoutableRenderableEntity> getChildren()
	{
		return children;
	}

	public void setBorder(Rectangle border)
	{
		this.border = border;
	}

	public void setPreferredSize(Dimension preferredSize)
	{
		this.preferredSize = preferredSize;
	}

	public Dimension render(Graphics2D graphics)
	{
		// Every child gets a fixed 16-pixel row and the width is always preferredSize.width,
		// unlike RuneLite, which sizes each child by rendering it.
		Dimension size = new Dimension(preferredSize.width, Math.max(preferredSize.height,
			border.y + children.size() * LINE_HEIGHT + border.height));
		graphics.setColor(new Color(30, 30, 30, 200));
		graphics.fillRect(0, 0, size.width, size.height);
		graphics.setColor(Color.WHITE);
		int y = border.y;
		for (LayoutableRenderableEntity child : children)
		{
			y += LINE_HEIGHT;
			child.render(graphics, border.x, y - 4, size.width - border.x - border.width);
		}
		return size;
	}
}
