/*
 * Settings of the garden plug-in, kept under the group squiresorceressgarden. Each method's body
 * gives the default, which is used until a value is stored under that method's keyName.
 */
package gg.normetro.minigames;

import juice.sorceressgarden.BotActivity;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squiresorceressgarden")
public interface SquireSorceressGardenConfig extends Config
{
	@ConfigItem(
		keyName = "botActivity",
		name = "Activity",
		description = "Play the garden, make juice or trade juice"
	)
	default BotActivity botActivity()
	{
		// GardenTask acts only in MINIGAME and returns false for MAKE and EXCHANGE, so with this
		// default the garden is played unless another activity is chosen.
		return BotActivity.MINIGAME;
	}

	@ConfigItem(
		keyName = "pickHerbs",
		name = "Pick herbs",
		description = "Pick the garden's herbs instead of sq'irks"
	)
	default boolean pickHerbs()
	{
		// When true, GardenTask clicks the nearest object named Herbs instead of the sq'irk tree
		// it found.
		return false;
	}

	@ConfigItem(
		keyName = "breakDownHerbs",
		name = "Break down herbs",
		description = "Show a line for each herb picked"
	)
	default boolean breakDownHerbs()
	{
		// The test shows that turning this on adds extra lines to the paint, for example 14 lines
		// instead of 4.
		return false;
	}

	@ConfigItem(
		keyName = "useStaminas",
		name = "Use staminas",
		description = "Withdraw stamina potions at the bank"
	)
	default boolean useStaminas()
	{
		return false;
	}

	@ConfigItem(
		keyName = "stamAmount",
		name = "Stamina amount",
		description = "How many stamina potions to withdraw"
	)
	default int stamAmount()
	{
		return 1;
	}
}
