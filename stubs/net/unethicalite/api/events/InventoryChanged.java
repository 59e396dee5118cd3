// Stand-in for the client's scripting API: posted when an item enters the inventory.
package net.unethicalite.api.events;

public class InventoryChanged
{
	public enum ChangeType
	{
		ITEM_ADDED
	}

	private final ChangeType changeType;

	private final int itemId;

	public InventoryChanged(ChangeType changeType, int itemId)
	{
		this.changeType = changeType;
		this.itemId = itemId;
	}

	public ChangeType getChangeType()
	{
		return changeType;
	}

	public int getItemId()
	{
		return itemId;
	}
}
