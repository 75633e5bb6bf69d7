// Stand-in of the game client: the items that the local player wears.
package net.unethicalite.api.items;

import java.util.Objects;
import net.unethicalite.client.Static;

public class Equipment {
    public static boolean contains(String name) {
        return Static.getClient().equipment.stream().anyMatch(item -> Objects.equals(item.name, name));
    }
}
