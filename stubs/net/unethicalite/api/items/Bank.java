// Stand-in for the client's scripting API: moves items between the bank and the inventory of the stand-in's game state.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;
import standin.GameState;

public class Bank
{
	public enum WithdrawMode
	{
		ITEM
	}

	public static boolean isOpen()
	{
		return GameState.bankOpen;
	}

	public static void open()
	{
		GameState.print("open bank");
		GameState.bankOpen = true;
	}

	public static void close()
	{
		GameState.print("close bank");
		GameState.bankOpen = false;
	}

	/**
	 * This stub ignores mode and whether the bank is open, and it moves items at once, whereas the
	 * game's change shows only after the server answers.
	 */
	public static void withdraw(Predicate<Item> filter, int amount, WithdrawMode mode)
	{
		List<Item> withdrawn = new ArrayList<>();
		for (Iterator<Item> items = GameState.bank.iterator(); withdrawn.size() < amount && !Inventory.isFull() && items.hasNext(); )
		{
			Item item = items.next();
			if (filter.test(item))
			{
				items.remove();
				withdrawn.add(item);
				GameState.addToInventory(item);
			}
		}
		GameState.print("withdraw", withdrawn);
	}

	public static void withdraw(int id, int amount, WithdrawMode mode)
	{
		withdraw(GameState.withIds(id), amount, mode);
	}

	public static void withdrawAll(int id, WithdrawMode mode)
	{
		withdraw(id, Integer.MAX_VALUE, mode);
	}

	public static void depositInventory()
	{
		deposit(item -> true);
	}

	public static void depositAll(int... ids)
	{
		deposit(GameState.withIds(ids));
	}

	private static void deposit(Predicate<Item> filter)
	{
		List<Item> deposited = new ArrayList<>();
		for (int slot = 0; slot < GameState.INVENTORY_SIZE; slot++)
		{
			Item item = GameState.inventory[slot];
			if (item != null && filter.test(item))
			{
				GameState.inventory[slot] = null;
				deposited.add(item);
			}
		}
		GameState.bank.addAll(deposited);
		GameState.print("deposit", deposited);
	}
}
