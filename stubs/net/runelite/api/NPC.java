// Stand-in of the game client: an NPC.
package net.runelite.api;

import net.unethicalite.client.Static;
import net.runelite.api.coords.WorldPoint;

public class NPC extends Actor {
    public final int id;
    private final String name;

    public NPC(int id, String name, WorldPoint location) {
        super(location);
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Only logged here; the real client acts in-game.
     */
    public void interact(String action) {
        Static.getClient().actions.add("interact " + action + " on npc " + id + " at " + location);
    }
}
