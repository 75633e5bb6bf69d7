// Stand-in of the game client: the players of the scene, the local one among them.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.Client;
import net.runelite.api.Player;
import net.unethicalite.client.Static;

public class Players {
    public static Player getLocal() {
        return Static.getClient().localPlayer;
    }

    public static Player getNearest(Predicate<Player> filter) {
        Client client = Static.getClient();
        List<Player> all = new ArrayList<>(client.players);
        all.add(client.localPlayer);
        return client.nearest(all, filter, Player::getWorldLocation);
    }
}
