// Stand-in of the game client: posted when an item enters or leaves the inventory.
package net.unethicalite.api.events;

public class InventoryChanged {
    public enum ChangeType {
        ITEM_ADDED,
        ITEM_REMOVED
    }

    private final ChangeType changeType;
    private final int itemId;

    public InventoryChanged(ChangeType changeType, int itemId) {
        this.changeType = changeType;
        this.itemId = itemId;
    }

    public ChangeType getChangeType() {
        return changeType;
    }

    public int getItemId() {
        return itemId;
    }
}
