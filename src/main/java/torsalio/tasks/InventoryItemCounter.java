package torsalio.tasks;

import com.google.inject.Singleton;

import java.util.List;

import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.events.InventoryChanged;
import net.unethicalite.api.events.InventoryChanged.ChangeType;

@Singleton
public class InventoryItemCounter {

    private static int[] constants;
    private int firstItemCount;
    private int listedItemCount;
    private int secondItemCount;

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    public int getListedItemCount() {
        return this.listedItemCount;
    }

    @Subscribe
    public void onInventoryChanged(InventoryChanged inventoryChanged) {
        if (isSame(inventoryChanged.getChangeType(), ChangeType.ITEM_ADDED)) {
            if (isNonZero(List.of(new Integer[]{InventoryItemCounter.constants[0], InventoryItemCounter.constants[1], InventoryItemCounter.constants[2], InventoryItemCounter.constants[3]}).contains(inventoryChanged.getItemId()) ? 1 : 0)) {
                this.listedItemCount += InventoryItemCounter.constants[4];
            }
            if (isEqual(inventoryChanged.getItemId(), InventoryItemCounter.constants[5])) {
                this.firstItemCount += InventoryItemCounter.constants[4];
            }
            if (isEqual(inventoryChanged.getItemId(), InventoryItemCounter.constants[6])) {
                this.secondItemCount += InventoryItemCounter.constants[4];
            }
        }
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    public int getSecondItemCount() {
        return this.secondItemCount;
    }

    private static boolean isSame(Object left, Object right) {
        return left == right;
    }

    public void reset() {
        this.listedItemCount = InventoryItemCounter.constants[7];
        this.firstItemCount = InventoryItemCounter.constants[7];
        this.secondItemCount = InventoryItemCounter.constants[7];
    }

    static {
        InventoryItemCounter.initConstants();
    }

    private static void initConstants() {
        InventoryItemCounter.constants = new int[8];
        InventoryItemCounter.constants[0] = 23039 & ~213;
        InventoryItemCounter.constants[1] = -(16345 & ~7496) & 31677;
        InventoryItemCounter.constants[2] = 24511 & ~1679;
        InventoryItemCounter.constants[3] = 23539 & ~704;
        InventoryItemCounter.constants[4] = " ".length();
        InventoryItemCounter.constants[5] = 24374 & ~1554;
        InventoryItemCounter.constants[6] = -(3759 & ~2094) & (24573 & ~69);
        InventoryItemCounter.constants[7] = (0x20 ^ 0x68) & ~(0x6C ^ 0x24);
    }

    public int getFirstItemCount() {
        return this.firstItemCount;
    }
}
