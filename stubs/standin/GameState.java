// Stand-in for the game server: the one small game state that the stand-in API reads and changes,
// and the log of what the plug-in did, printed a line an action.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.eventbus.EventBus;
import net.unethicalite.api.events.InventoryChanged;

public final class GameState
{
	public static final int INVENTORY_SIZE = 28;

	public static final List<String> printed = new ArrayList<>();

	public static final Item[] inventory = new Item[INVENTORY_SIZE];

	public static final List<Item> bank = new ArrayList<>();

	public static final List<NPC> npcs = new ArrayList<>();

	public static final List<TileObject> objects = new ArrayList<>();

	public static final Player player = new Player();

	public static boolean bankOpen;

	public static int runEnergy;

	private static EventBus eventBus;

	private GameState()
	{
	}

	public static void reset(EventBus bus)
	{
		printed.clear();
		Arrays.fill(inventory, null);
		bank.clear();
		npcs.clear();
		objects.clear();
		player.setWorldLocation(new WorldPoint(0, 0, 0));
		bankOpen = false;
		runEnergy = 100;
		eventBus = bus;
	}

	public static void print(String line)
	{
		System.out.println(line);
		printed.add(line);
	}

	public static void print(String action, List<Item> items)
	{
		print(action + " " + items.size() + " " + items.stream().map(Item::getName).distinct().collect(Collectors.joining(", ")));
	}

	public static Predicate<Item> withIds(int... ids)
	{
		return item -> IntStream.of(ids).anyMatch(id -> id == item.getId());
	}

	/**
	 * Puts the item in the first free slot, as the game does, and posts InventoryChanged.
	 * @return false when the inventory is full
	 */
	public static boolean addToInventory(Item item)
	{
		for (int slot = 0; slot < INVENTORY_SIZE; slot++)
		{
			if (inventory[slot] == null)
			{
				inventory[slot] = item;
				eventBus.post(new InventoryChanged(InventoryChanged.ChangeType.ITEM_ADDED, item.getId()));
				return true;
			}
		}
		return false;
	}
}
