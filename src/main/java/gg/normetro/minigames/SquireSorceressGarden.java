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
import juice.sorceressgarden.FourthGardenTask;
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
	private static int[] constants;

	private static String[] strings;

	@Inject
	private InfoBox infoBox;

	@Inject
	private OverlayManager overlayManager;

	int primaryCount;
	int secondaryCount;
	int tertiaryCount;
	int quaternaryCount;
	int quinaryCount;
	int senaryCount;
	int septenaryCount;
	int octonaryCount;
	int denaryCount;
	int undenaryCount;
	int tredenaryCount;
	int duodenaryCount;
	int nonaryCount;

	@Subscribe
	public void onXpDrop(XpDropEvent event)
	{
		if (isSameObject(event.getSkill(), Skill.THIEVING))
		{
			TileObjects.getAt(new WorldPoint(constants[5], constants[6], constants[1]), new int[]{constants[7]}).stream().findFirst().ifPresent(object -> object.interact(strings[constants[1]]));
		}
	}

	@Subscribe
	public void onInventoryChanged(InventoryChanged event)
	{
		if (isSameObject(event.getChangeType(), InventoryChanged.ChangeType.ITEM_ADDED))
		{
			int[] samples = new int[constants[8]];
			samples[constants[1]] = constants[9];
			samples[constants[2]] = constants[10];
			samples[constants[3]] = constants[11];
			samples[constants[4]] = constants[12];
			samples[constants[0]] = constants[13];
			samples[constants[14]] = constants[15];
			samples[constants[16]] = constants[17];
			samples[constants[18]] = constants[19];
			samples[constants[20]] = constants[21];
			samples[constants[22]] = constants[23];
			samples[constants[24]] = constants[25];

			int itemId = event.getItemId();
			if (isEqual(itemId, constants[26]))
			{
				setPrimaryCount(getPrimaryCount() + constants[2]);
			}
			if (isNonZero(IntStream.of(samples).anyMatch(sample -> ((isEqual(sample, itemId) ? constants[2] : constants[1]) & 1) != 0) ? 1 : 0))
			{
				setSecondaryCount(getSecondaryCount() + constants[2]);
			}

			switch (event.getItemId())
			{
				case 249:
					setTertiaryCount(getTertiaryCount() + constants[2]);
					break;
				case 251:
					setQuaternaryCount(getQuaternaryCount() + constants[2]);
					break;
				case 253:
					setQuinaryCount(getQuinaryCount() + constants[2]);
					break;
				case 255:
					setSenaryCount(getSenaryCount() + constants[2]);
					break;
				case 257:
					setSeptenaryCount(getSeptenaryCount() + constants[2]);
					break;
				case 259:
					setOctonaryCount(getOctonaryCount() + constants[2]);
					break;
				case 261:
					setDenaryCount(getDenaryCount() + constants[2]);
					break;
				case 263:
					setUndenaryCount(getUndenaryCount() + constants[2]);
					break;
				case 265:
					setTredenaryCount(getTredenaryCount() + constants[2]);
					break;
				case 267:
					setDuodenaryCount(getDuodenaryCount() + constants[2]);
					break;
				case 2481:
					setNonaryCount(getNonaryCount() + constants[2]);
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
		setPrimaryCount(constants[1]);
		secondaryCount = tertiaryCount = quaternaryCount = quinaryCount = senaryCount = septenaryCount = constants[1];
		octonaryCount = denaryCount = undenaryCount = tredenaryCount = duodenaryCount = nonaryCount = constants[1];
	}

	@Override
	protected void onStart()
	{
		overlayManager.add(infoBox);
	}

	public int getPrimaryCount()
	{
		return primaryCount;
	}

	public void setPrimaryCount(int value)
	{
		primaryCount = value;
	}

	public int getSecondaryCount()
	{
		return secondaryCount;
	}

	public void setSecondaryCount(int value)
	{
		secondaryCount = value;
	}

	public int getTertiaryCount()
	{
		return tertiaryCount;
	}

	public void setTertiaryCount(int value)
	{
		tertiaryCount = value;
	}

	public int getQuaternaryCount()
	{
		return quaternaryCount;
	}

	public void setQuaternaryCount(int value)
	{
		quaternaryCount = value;
	}

	public int getQuinaryCount()
	{
		return quinaryCount;
	}

	public void setQuinaryCount(int value)
	{
		quinaryCount = value;
	}

	public int getSenaryCount()
	{
		return senaryCount;
	}

	public void setSenaryCount(int value)
	{
		senaryCount = value;
	}

	public int getSeptenaryCount()
	{
		return septenaryCount;
	}

	public void setSeptenaryCount(int value)
	{
		septenaryCount = value;
	}

	public int getOctonaryCount()
	{
		return octonaryCount;
	}

	public void setOctonaryCount(int value)
	{
		octonaryCount = value;
	}

	public int getDenaryCount()
	{
		return denaryCount;
	}

	public void setDenaryCount(int value)
	{
		denaryCount = value;
	}

	public int getUndenaryCount()
	{
		return undenaryCount;
	}

	public void setUndenaryCount(int value)
	{
		undenaryCount = value;
	}

	public int getTredenaryCount()
	{
		return tredenaryCount;
	}

	public void setTredenaryCount(int value)
	{
		tredenaryCount = value;
	}

	public int getDuodenaryCount()
	{
		return duodenaryCount;
	}

	public void setDuodenaryCount(int value)
	{
		duodenaryCount = value;
	}

	public int getNonaryCount()
	{
		return nonaryCount;
	}

	public void setNonaryCount(int value)
	{
		nonaryCount = value;
	}

	@Provides
	SquireSorceressGardenConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(SquireSorceressGardenConfig.class);
	}

	@Override
	protected Class<?>[] tasks()
	{
		return new Class[]{
				BankingTask.class,
				JuiceMakingTask.class,
				JuiceTurnInTask.class,
				FourthGardenTask.class
		};
	}

	static
	{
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
		strings = new String[constants[2]];
		strings[constants[1]] = decryptString("", "");
	}

	// Base64-decodes the input, then XORs it with the repeating key
	private static String decryptString(String src, String key) {
		src = new String(Base64.getDecoder().decode(src.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int j = constants[1];
		for (char c : src.toCharArray()) {
			sb.append((char) (c ^ keyChars[j % keyChars.length]));
			j++;
		}
		return String.valueOf(sb);
	}

	private static boolean isSameObject(Object obj1, Object obj2)
	{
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
