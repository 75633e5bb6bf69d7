// Stand-in of the game client: an object on a tile.
package net.runelite.api;

import net.unethicalite.client.Static;
import net.runelite.api.coords.WorldPoint;

public class TileObject {
    public final int id;
    private final WorldPoint location;

    public TileObject(int id, WorldPoint location) {
        this.id = id;
        this.location = location;
    }

    public WorldPoint getWorldLocation() {
        return location;
    }

    /**
     * Only logged here; the real client acts in-game.
     */
    public void interact(String action) {
        Static.getClient().actions.add("interact " + action + " on object " + id);
    }
}
