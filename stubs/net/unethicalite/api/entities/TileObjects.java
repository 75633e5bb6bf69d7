// Stand-in of the game client: the objects of the scene.
package net.unethicalite.api.entities;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects {
    public static TileObject getNearest(int id) {
        return Static.getClient().nearest(Static.getClient().objects, object -> object.id == id, TileObject::getWorldLocation);
    }
}
