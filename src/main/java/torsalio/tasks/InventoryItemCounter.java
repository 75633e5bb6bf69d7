/*
 * Counts, from inventory-change events received through the event bus, how many fish (four ids),
 * molch pearls and golden tench have been added since the last reset. Only ITEM_ADDED events
 * count, and each matching event adds constants[4], which is " ".length(), so one per event. As a
 * Guice singleton, one set of counters is shared by every injector user; the getters read the
 * counts and reset sets all three back to constants[7].
 */
package torsalio.tasks;

import com.google.inject.Singleton;

import java.util.List;

import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.events.InventoryChanged;
import net.unethicalite.api.events.InventoryChanged.ChangeType;

@Singleton
public class InventoryItemCounter {

    /**
     * Holds the four fish ids, the step of one, the pearl and tench ids and the reset value; it is
     * filled once in the static block.
     */
    private static int[] constants;
    private int molchPearlCount;
    private int fishCount;
    private int goldenTenchCount;

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    public int getFishCount() {
        return this.fishCount;
    }

    @Subscribe
    public void onInventoryChanged(InventoryChanged inventoryChanged) {
        // Identity comparison is enough here because ChangeType is an enum; removals and other
        // change types are ignored.
        if (isSame(inventoryChanged.getChangeType(), ChangeType.ITEM_ADDED)) {
            // List.of boxes the ids, and contains compares them by equals with the boxed event id.
            if (isNonZero(List.of(InventoryItemCounter.constants[0], InventoryItemCounter.constants[1], InventoryItemCounter.constants[2], InventoryItemCounter.constants[3]).contains(inventoryChanged.getItemId()) ? 1 : 0)) {
                this.fishCount += InventoryItemCounter.constants[4];
            }
            // These are separate ifs rather than else branches, so each check is made
            // independently for every added item.
            if (isEqual(inventoryChanged.getItemId(), InventoryItemCounter.constants[5])) {
                this.molchPearlCount += InventoryItemCounter.constants[4];
            }
            if (isEqual(inventoryChanged.getItemId(), InventoryItemCounter.constants[6])) {
                this.goldenTenchCount += InventoryItemCounter.constants[4];
            }
        }
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    public int getGoldenTenchCount() {
        return this.goldenTenchCount;
    }

    private static boolean isSame(Object left, Object right) {
        return left == right;
    }

    /**
     * Sets all three counters to the same constants[7] value; events after this point count from
     * there.
     */
    public void reset() {
        this.fishCount = InventoryItemCounter.constants[7];
        this.molchPearlCount = InventoryItemCounter.constants[7];
        this.goldenTenchCount = InventoryItemCounter.constants[7];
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

    public int getMolchPearlCount() {
        return this.molchPearlCount;
    }
}
