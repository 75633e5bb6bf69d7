// Stand-in of the game client: walking; the local player arrives at once.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Movement {
    public static void setDestination(WorldPoint destination) {
        Client client = Static.getClient();
        client.actions.add("walk to " + destination);
        client.localPlayer.location = destination;
    }
}
