/*
 * Automates part of a garden minigame and tallies what it gathers, shown through an info box
 * overlay. A Thieving XP drop makes the plugin interact with one fixed tile object. Each added
 * inventory item is checked against a sqirk id and eleven herb ids, which bump running counters
 * that the getters expose. Starting the plugin adds the overlay, and stopping it removes the
 * overlay and zeroes every counter. The static block fills the number and string tables before any
 * handler reads them.
 */
package gg.normetro.minigames;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.minigames.overlay.InfoBox;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.stream.IntStream;

import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.XpDropEvent;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.events.InventoryChanged;

import juice.sorceressgarden.BankingTask;
import juice.sorceressgarden.GardenTask;
import juice.sorceressgarden.JuiceMakingTask;
import juice.sorceressgarden.JuiceTurnInTask;

@PluginDescriptor(
	name = "Squire Sorceress Garden",
	description = "Easy XP",
	enabledByDefault = false,
	hidden = false
)
@SquireUtil
public class SquireSorceressGarden extends SquirePlugin
{
	/**
	 * Shared lookup table of ids, coordinates and small indices, filled once by initConstants;
	 * handlers index into it rather than using literals.
	 */
	private static int[] constants;

	/**
	 * Holds one decoded action string, read by onXpDrop as strings[0].
	 */
	private static String[] strings;

	@Inject
	private InfoBox infoBox;

	@Inject
	private OverlayManager overlayManager;

	/**
	 * Per-session tallies; each matching inventory event adds one, and only onStop resets them.
	 */
	int sqirkCount;
	int herbCount;
	int guamCount;
	int marrentillCount;
	int tarrominCount;
	int harralanderCount;
	int ranarrCount;
	int iritCount;
	int avantoeCount;
	int kwuarmCount;
	int cadantineCount;
	int dwarfWeedCount;
	int lantadymeCount;

	@Subscribe
	public void onXpDrop(XpDropEvent event)
	{
		// isSameObject compares references, which is enough for enum constants such as
		// Skill.THIEVING.
		if (isSameObject(event.getSkill(), Skill.THIEVING))
		{
			// Looks up object id 10355 at world point (3268, 3167) on plane 0 and interacts with
			// the first match, if any, using the decoded action.
			TileObjects.getAt(new WorldPoint(constants[5], constants[6], constants[1]), new int[]{constants[7]}).stream().findFirst().ifPresent(object -> object.interact(strings[constants[1]]));
		}
	}

	@Subscribe
	public void onInventoryChanged(InventoryChanged event)
	{
		if (isSameObject(event.getChangeType(), InventoryChanged.ChangeType.ITEM_ADDED))
		{
			// Eleven slots, indices 0 to 10, each given one herb id below; the order of
			// assignments does not matter because every slot is written exactly once.
			int[] herbIds = new int[constants[8]];
			herbIds[constants[1]] = constants[9];
			herbIds[constants[2]] = constants[10];
			herbIds[constants[3]] = constants[11];
			herbIds[constants[4]] = constants[12];
			herbIds[constants[0]] = constants[13];
			herbIds[constants[14]] = constants[15];
			herbIds[constants[16]] = constants[17];
			herbIds[constants[18]] = constants[19];
			herbIds[constants[20]] = constants[21];
			herbIds[constants[22]] = constants[23];
			herbIds[constants[24]] = constants[25];

			int itemId = event.getItemId();
			// Item 10845 counts as a sqirk.
			if (isEqual(itemId, constants[26]))
			{
				setSqirkCount(getSqirkCount() + constants[2]);
			}
			// The lambda yields 1 on a match, so the &1 test reduces to a plain equality check;
			// for example, item 257 matches slot 6 and adds one to herbCount.
			if (isNonZero(IntStream.of(herbIds).anyMatch(herbId -> ((isEqual(herbId, itemId) ? constants[2] : constants[1]) & 1) != 0) ? 1 : 0))
			{
				setHerbCount(getHerbCount() + constants[2]);
			}

			// The case labels repeat the ids in herbIds, so adding a herb means updating both
			// places or herbCount and the per-herb counts will disagree.
			switch (event.getItemId())
			{
				case 249:
					setGuamCount(getGuamCount() + constants[2]);
					break;
				case 251:
					setMarrentillCount(getMarrentillCount() + constants[2]);
					break;
				case 253:
					setTarrominCount(getTarrominCount() + constants[2]);
					break;
				case 255:
					setHarralanderCount(getHarralanderCount() + constants[2]);
					break;
				case 257:
					setRanarrCount(getRanarrCount() + constants[2]);
					break;
				case 259:
					setIritCount(getIritCount() + constants[2]);
					break;
				case 261:
					setAvantoeCount(getAvantoeCount() + constants[2]);
					break;
				case 263:
					setKwuarmCount(getKwuarmCount() + constants[2]);
					break;
				case 265:
					setCadantineCount(getCadantineCount() + constants[2]);
					break;
				case 267:
					setDwarfWeedCount(getDwarfWeedCount() + constants[2]);
					break;
				case 2481:
					setLantadymeCount(getLantadymeCount() + constants[2]);
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected void onStop()
	{
		overlayManager.remove(infoBox);
		// All counters drop to 0 here, so a later start begins a fresh tally.
		setSqirkCount(constants[1]);
		herbCount = guamCount = marrentillCount = tarrominCount = harralanderCount = ranarrCount = constants[1];
		iritCount = avantoeCount = kwuarmCount = cadantineCount = dwarfWeedCount = lantadymeCount = constants[1];
	}

	@Override
	protected void onStart()
	{
		// Counters are not cleared on start, only on stop.
		overlayManager.add(infoBox);
	}

	public int getSqirkCount()
	{
		return sqirkCount;
	}

	public void setSqirkCount(int value)
	{
		sqirkCount = value;
	}

	public int getHerbCount()
	{
		return herbCount;
	}

	public void setHerbCount(int value)
	{
		herbCount = value;
	}

	public int getGuamCount()
	{
		return guamCount;
	}

	public void setGuamCount(int value)
	{
		guamCount = value;
	}

	public int getMarrentillCount()
	{
		return marrentillCount;
	}

	public void setMarrentillCount(int value)
	{
		marrentillCount = value;
	}

	public int getTarrominCount()
	{
		return tarrominCount;
	}

	public void setTarrominCount(int value)
	{
		tarrominCount = value;
	}

	public int getHarralanderCount()
	{
		return harralanderCount;
	}

	public void setHarralanderCount(int value)
	{
		harralanderCount = value;
	}

	public int getRanarrCount()
	{
		return ranarrCount;
	}

	public void setRanarrCount(int value)
	{
		ranarrCount = value;
	}

	public int getIritCount()
	{
		return iritCount;
	}

	public void setIritCount(int value)
	{
		iritCount = value;
	}

	public int getAvantoeCount()
	{
		return avantoeCount;
	}

	public void setAvantoeCount(int value)
	{
		avantoeCount = value;
	}

	public int getKwuarmCount()
	{
		return kwuarmCount;
	}

	public void setKwuarmCount(int value)
	{
		kwuarmCount = value;
	}

	public int getCadantineCount()
	{
		return cadantineCount;
	}

	public void setCadantineCount(int value)
	{
		cadantineCount = value;
	}

	public int getDwarfWeedCount()
	{
		return dwarfWeedCount;
	}

	public void setDwarfWeedCount(int value)
	{
		dwarfWeedCount = value;
	}

	public int getLantadymeCount()
	{
		return lantadymeCount;
	}

	public void setLantadymeCount(int value)
	{
		lantadymeCount = value;
	}

	@Provides
	SquireSorceressGardenConfig provideConfig(ConfigManager configManager)
	{
		// Guice binds the config interface to the instance ConfigManager builds for it.
		return configManager.getConfig(SquireSorceressGardenConfig.class);
	}

	@Override
	protected Class<?>[] tasks()
	{
		// Hands the parent class the four task types it works with.
		return new Class[]{
				BankingTask.class,
				JuiceMakingTask.class,
				JuiceTurnInTask.class,
				GardenTask.class
		};
	}

	static
	{
		// initStrings reads constants[1] and constants[2], and decryptString reads constants[1],
		// so the number table must be filled first.
		initConstants();
		initStrings();
	}

	private static void initConstants()
	{
		constants = new int[27];
		constants[0] = 4;
		constants[1] = 0;
		constants[2] = 1;
		constants[3] = 2;
		constants[4] = 3;
		constants[5] = 3268;
		constants[6] = 3167;
		constants[7] = 10355;
		constants[8] = 11;
		constants[9] = 249;
		constants[10] = 251;
		constants[11] = 253;
		constants[12] = 255;
		constants[13] = 259;
		constants[14] = 5;
		constants[15] = 261;
		constants[16] = 6;
		constants[17] = 257;
		constants[18] = 7;
		constants[19] = 263;
		constants[20] = 8;
		constants[21] = 265;
		constants[22] = 9;
		constants[23] = 2481;
		constants[24] = 10;
		constants[25] = 267;
		constants[26] = 10845;
	}

	private static void initStrings()
	{
		// A one-element array, since constants[2] is 1.
		strings = new String[constants[2]];
		strings[constants[1]] = decryptString("", "");
	}

	// Base64-decodes the input, then XORs it with the repeating key
	private static String decryptString(String src, String key) {
		// Decoding happens before the XOR, and the XOR works on UTF-16 chars of the decoded text
		// rather than on raw bytes.
		src = new String(Base64.getDecoder().decode(src.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int j = constants[1];
		for (char c : src.toCharArray()) {
			// The key index wraps with modulo, so a short key repeats across a longer input.
			sb.append((char) (c ^ keyChars[j % keyChars.length]));
			j++;
		}
		return String.valueOf(sb);
	}

	private static boolean isSameObject(Object obj1, Object obj2)
	{
		// Reference equality rather than equals(), so it only suits values that exist as single
		// shared instances.
		return obj1 == obj2;
	}

	private static boolean isNonZero(int value)
	{
		return value != 0;
	}

	private static boolean isEqual(int valOne, int valTwo)
	{
		return valOne == valTwo;
	}

}
