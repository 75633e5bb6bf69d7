// Stand-in of the game client: an item in the inventory or the equipment.
package net.runelite.api;

import net.unethicalite.client.Static;

public class Item {
    public final int id;
    public final String name;

    public Item(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public void useOn(Item target) {
        Static.getClient().actions.add("use " + id + " on " + target.id);
    }
}
