// Stand-in for the game client's API: the overlays that the client draws.
package net.runelite.client.ui.overlay;

import java.util.ArrayList;
import java.util.List;

public class OverlayManager
{
	private final List<OverlayPanel> overlays = new ArrayList<>();

	public boolean add(OverlayPanel overlay)
	{
		return overlays.add(overlay);
	}

	public boolean remove(OverlayPanel overlay)
	{
		return overlays.remove(overlay);
	}

	public List<OverlayPanel> getOverlays()
	{
		return overlays;
	}
}
