package gg.normetro.minigames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.client.plugins.StandInClient;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.GameState;

class SquireSorceressGardenTest
{
	@TempDir
	Path folder;

	private StandInClient client;

	private void run(String... lines) throws Exception
	{
		// A null client means the next script starts a new game, with a new injector, plug-in,
		// config and game state.
		if (client == null)
		{
			client = new StandInClient(SquireSorceressGarden.class.getName());
		}
		for (String line : lines)
		{
			client.run(line);
		}
	}

	private SquireSorceressGarden garden()
	{
		// The client binds the plug-in class to its own instance, so this returns the same object
		// that the client starts and ticks.
		return client.getInjector().getInstance(SquireSorceressGarden.class);
	}

	private String currentTask()
	{
		return garden().getManager().getCurrentTask();
	}

	// what was printed since the last call
	private List<String> printed()
	{
		// Tick markers are dropped so that the assertions count only actions and painted lines.
		List<String> lines = GameState.printed.stream().filter(line -> !line.startsWith("-- tick")).collect(Collectors.toList());
		GameState.printed.clear();
		return lines;
	}

	private List<String> paint() throws Exception
	{
		// Drains the earlier output first so that the result holds only the lines of this paint.
		printed();
		run("paint " + folder.resolve("overlay.png"));
		return printed();
	}

	@Test
	void startAddsTheOverlayAndStopRemovesItAndClearsTheCount() throws Exception
	{
		run("start", "inventory 10845 1 Summer sq'irk");
		OverlayManager overlays = client.getInjector().getInstance(OverlayManager.class);
		// No tick is run before these checks, so the count of 1 comes from adding the item after
		// start; after stop, both the overlay and the count are gone.
		assertEquals(1, overlays.getOverlays().size());
		assertEquals(1, garden().getSqirkCount());
		run("stop");
		assertTrue(overlays.getOverlays().isEmpty());
		assertEquals(0, garden().getSqirkCount());
	}

	@Test
	void overlayShowsRunTimeTaskAndSqirkCountWithProfit() throws Exception
	{
		run("config botActivity MAKE", "start", "tick 1", "inventory 10845 2 Summer sq'irk");
		List<String> lines = paint();
		// Five painted lines, the first unchecked: run time, task name after one tick in MAKE, a
		// count beginning with the 2 sq'irks, and a number that may carry commas.
		assertEquals(5, lines.size());
		// The left text is empty, hence the two spaces; the run is under a minute, so only the
		// seconds vary.
		assertTrue(lines.get(1).matches("paint  \\| 00:00:\\d\\d"), lines.get(1));
		assertEquals("paint  | Making Juice", lines.get(2));
		assertTrue(lines.get(3).startsWith("paint  | 2"), lines.get(3));
		assertTrue(lines.get(4).matches("paint  \\| [\\d,]+"), lines.get(4));
	}

	@Test
	void overlayFollowsTheSettings() throws Exception
	{
		run("config pickHerbs true", "start", "inventory 251 1 Marrentill");
		List<String> lines = paint();
		// With pickHerbs on, four lines are painted, and the count at index 3 starts with 1 for
		// the one Marrentill.
		assertEquals(4, lines.size());
		assertTrue(lines.get(3).startsWith("paint  | 1"), lines.get(3));

		run("config breakDownHerbs true");
		lines = paint();
		// With the breakdown on there are 14 lines: a "00" line at index 3 and a line starting
		// with 1 at index 4.
		assertEquals(3 + 11, lines.size());
		assertTrue(lines.get(4).startsWith("paint  | 1"), lines.get(4));
		assertEquals("paint  | 00", lines.get(3));

		garden().setPaintDisabled(true);
		// With paint disabled, rendering the overlay prints no line at all.
		assertTrue(paint().isEmpty());
	}

	@Test
	void thievingXpDropClicksTheBankBoothAndOtherSkillsDoNothing() throws Exception
	{
		// Two booths are placed, yet the THIEVING drop prints a single interact, on the booth at
		// 3268,3167; the FARMING drop prints nothing.
		run("object 10355 3268 3167 Bank booth", "object 10355 3269 3167 Bank booth", "start", "xp FARMING");
		assertTrue(printed().isEmpty());
		run("xp THIEVING");
		assertEquals(List.of("interact \"\" Bank booth 10355 at 3268,3167,0"), printed());
	}

	@Test
	void addedItemsAreCountedBySort() throws Exception
	{
		// The sq'irk raises the sq'irk count, the Marrentill raises both the herb total and its
		// own count, and the beer glass raises none of the checked counters.
		run("start", "inventory 10845 1 Summer sq'irk", "inventory 251 1 Marrentill", "inventory 1919 1 Beer glass");
		SquireSorceressGarden garden = garden();
		assertEquals(1, garden.getSqirkCount());
		assertEquals(1, garden.getHerbCount());
		assertEquals(1, garden.getMarrentillCount());
		assertEquals(0, garden.getGuamCount() + garden.getLantadymeCount());
	}

	@Test
	void firstTaskThatActsIsTheCurrentTaskAndIdleWhenNoneActs() throws Exception
	{
		// banking acts first; the garden task waits and the juice tasks don't act in MINIGAME
		run("inventory 10845 28 Summer sq'irk", "start", "tick 1");
		// A full inventory of 28 sq'irks lets Banking act on the first tick, walking toward
		// 3269,3167.
		assertEquals("Banking", currentTask());
		assertEquals(List.of("walk to 3269,3167,0"), printed());

		// in MAKE with the bank open, holding a glass and one sq'irk: nothing to do
		client = null;
		run("config botActivity MAKE", "inventory 1919 1 Beer glass", "inventory 10845 1 Summer sq'irk", "start", "tick 2");
		// Idle means that no task returned true on the last of the two ticks, even though the bank
		// was opened during them.
		assertEquals("Idle", currentTask());
		assertEquals(List.of("open bank"), printed());
	}

	@Test
	void bankingWalksToTheBankOpensItDepositsAFullInventoryAndCloses() throws Exception
	{
		// The player starts at 3300,3200, away from the bank, so the first tick has to walk.
		run("at 3300 3200", "inventory 10845 28 Summer sq'irk", "start");
		printed();
		run("tick 1");
		assertEquals(List.of("walk to 3269,3167,0"), printed());
		run("tick 3");
		// Over the next three ticks the bank is opened, all 28 sq'irks are deposited and the bank
		// is closed, leaving nothing held.
		assertEquals(List.of("open bank", "deposit 28 Summer sq'irk", "close bank"), printed());
		assertTrue(Inventory.getAll().isEmpty());
	}

	@Test
	void juiceMakingWithdrawsGlassesAndSqirksThenUsesThePestleOnEachSqirk() throws Exception
	{
		run("config botActivity MAKE", "inventory 233 1 Pestle and mortar", "bank 1919 20 Beer glass", "bank 10845 40 Summer sq'irk", "start", "tick 3");
		// 9 glasses plus 18 sq'irks plus the pestle make 28 items.
		assertEquals(List.of("open bank", "withdraw 9 Beer glass", "withdraw 18 Summer sq'irk"), printed());
		run("tick 1");
		List<String> lines = printed();
		// One tick uses the pestle on every sq'irk, which gives 18 identical lines.
		assertEquals(18, lines.size());
		assertTrue(lines.stream().allMatch("use Pestle and mortar on Summer sq'irk"::equals));

		// without the pestle it opens the bank and waits
		client = null;
		run("config botActivity MAKE", "inventory 1919 9 Beer glass", "inventory 10845 18 Summer sq'irk", "start", "tick 2");
		// Without a pestle, the only output over two ticks is opening the bank; nothing is used.
		assertEquals(List.of("open bank"), printed());
	}

	@Test
	void juiceMakingDepositsTheJuiceItHolds() throws Exception
	{
		run("config botActivity MAKE", "inventory 10849 3 Summer sq'irk juice", "inventory 1919 1 Beer glass", "start", "tick 2");
		// Juice held while in MAKE is deposited, all three at once.
		assertEquals(List.of("open bank", "deposit 3 Summer sq'irk juice"), printed());
	}

	@Test
	void juiceTradingWithdrawsAllJuiceThenWalksToTheTrader() throws Exception
	{
		run("config botActivity EXCHANGE", "bank 10849 30 Summer sq'irk juice", "start", "tick 2");
		// Only 28 of the 30 juices in the bank come out, and the acting task reports its name as
		// Turning In Juice.
		assertEquals(List.of("open bank", "withdraw 28 Summer sq'irk juice"), printed());
		assertEquals("Turning In Juice", currentTask());
		run("tick 1");
		assertEquals(List.of("walk to 3287,3182,0"), printed());
	}

	@Test
	void gardenTeleportsOpensTheGateAndPicks() throws Exception
	{
		run("start", "tick 1");
		// With nothing placed, the garden task walks to the Apprentice tile and still counts as
		// acting.
		assertEquals(List.of("walk to 3321,3139,0"), printed());
		assertEquals("Playing Garden", currentTask());
		run("npc 3321 3139 Apprentice", "tick 1");
		assertEquals(List.of("interact \"Teleport\" Apprentice at 3321,3139,0"), printed());
		run("object 11987 2910 5480 Gate", "tick 1");
		assertEquals(List.of("interact \"Open\" Gate 11987 at 2910,5480,0"), printed());
		// With both a tree and herbs present, pickHerbs off picks the tree with Pick-fruit;
		// turning it on switches to the Herbs object.
		run("object 12943 2915 5490 Sq'irk tree", "object 1 2916 5490 Herbs", "tick 1");
		assertEquals(List.of("interact \"Pick-fruit\" Sq'irk tree 12943 at 2915,5490,0"), printed());
		run("config pickHerbs true", "tick 1");
		assertEquals(List.of("interact \"Pick\" Herbs 1 at 2916,5490,0"), printed());
	}
}
