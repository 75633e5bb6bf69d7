// Stand-in of the game client: the items that the local player carries.
package net.unethicalite.api.items;

import java.util.Arrays;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Inventory {
    public static boolean contains(int id) {
        return getCount(id) > 0;
    }

    public static int getCount(int id) {
        return (int) Static.getClient().inventory.stream().filter(item -> item.id == id).count();
    }

    public static Item getFirst(int... ids) {
        return Static.getClient().inventory.stream()
                .filter(item -> Arrays.stream(ids).anyMatch(id -> id == item.id)).findFirst().orElse(null);
    }
}
