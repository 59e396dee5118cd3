// Stand-in for the game client: does the host's part for one plug-in and runs a script against the stand-in's
// game state, one command a line (see README.md).
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.XpDropEvent;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import standin.GameState;

public class StandInClient
{
	private final ConfigManager configManager = new ConfigManager();

	private final OverlayManager overlayManager = new OverlayManager();

	private final EventBus eventBus = new EventBus();

	private final Plugin plugin;

	private final Injector injector;

	private int ticks;

	@SuppressWarnings("unchecked")
	public StandInClient(String pluginClassName) throws ReflectiveOperationException
	{
		GameState.reset(eventBus);
		plugin = (Plugin) Class.forName(pluginClassName).getDeclaredConstructor().newInstance();
		// binding the plug-in to its instance injects it
		injector = Guice.createInjector(binder ->
		{
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind((Class<Plugin>) plugin.getClass()).toInstance(plugin);
		}, plugin);
	}

	public Injector getInjector()
	{
		return injector;
	}

	public void run(String line) throws Exception
	{
		String[] words = line.trim().split("\\s+");
		switch (words[0])
		{
			case "config":
				configManager.setConfiguration(words[1], words[2]);
				break;
			case "start":
				plugin.startUp();
				eventBus.register(plugin);
				break;
			case "stop":
				eventBus.unregister(plugin);
				plugin.shutDown();
				break;
			case "at":
				GameState.player.setWorldLocation(point(words[1], words[2]));
				break;
			case "energy":
				GameState.runEnergy = Integer.parseInt(words[1]);
				break;
			case "inventory":
				for (int i = 0; i < Integer.parseInt(words[2]); i++)
				{
					GameState.addToInventory(new Item(Integer.parseInt(words[1]), name(words, 3)));
				}
				break;
			case "bank":
				for (int i = 0; i < Integer.parseInt(words[2]); i++)
				{
					GameState.bank.add(new Item(Integer.parseInt(words[1]), name(words, 3)));
				}
				break;
			case "npc":
				GameState.npcs.add(new NPC(name(words, 3), point(words[1], words[2])));
				break;
			case "object":
				GameState.objects.add(new TileObject(Integer.parseInt(words[1]), name(words, 4), point(words[2], words[3])));
				break;
			// Ticks happen only on this command, each posting one GameTick, whereas the real
			// client posts GameTick by itself on every game tick.
			case "tick":
				for (int i = 0; i < Integer.parseInt(words[1]); i++)
				{
					GameState.print("-- tick " + ++ticks);
					eventBus.post(new GameTick());
				}
				break;
			case "xp":
				eventBus.post(new XpDropEvent(Skill.valueOf(words[1])));
				break;
			case "paint":
				paint(new File(words[1]));
				break;
			default:
				throw new IllegalArgumentException("unknown command: " + line);
		}
	}

	// the rest of the line, from the given word on
	private static String name(String[] words, int from)
	{
		return String.join(" ", Arrays.copyOfRange(words, from, words.length));
	}

	private static WorldPoint point(String x, String y)
	{
		return new WorldPoint(Integer.parseInt(x), Integer.parseInt(y), 0);
	}

	/**
	 * Overlays are drawn only on this command, onto a fixed 300 by 260 image saved as a PNG,
	 * whereas the real client draws them on the game view every frame.
	 */
	private void paint(File file) throws Exception
	{
		BufferedImage image = new BufferedImage(300, 260, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		for (OverlayPanel overlay : overlayManager.getOverlays())
		{
			overlay.render(graphics);
		}
		graphics.dispose();
		ImageIO.write(image, "png", file);
	}

	public static void main(String[] args) throws Exception
	{
		StandInClient client = new StandInClient(args[0]);
		for (String line : Files.readAllLines(Path.of(args[1])))
		{
			if (!line.isBlank())
			{
				client.run(line);
			}
		}
	}
}
