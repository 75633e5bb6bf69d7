// Stand-in of the game client: the worlds and the hop between them.
package net.unethicalite.api.game;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import net.runelite.api.Client;
import net.runelite.api.World;
import net.unethicalite.client.Static;

public class Worlds {
    private static final Random random = new Random();

    /** The world becomes the current one, and the other players of the old one are gone. */
    public static void hopTo(World world) {
        Client client = Static.getClient();
        client.actions.add("hop to world " + world.getId());
        client.world = world;
        client.players.clear();
    }

    public static World getRandom(Predicate<World> filter) {
        List<World> matches = Static.getClient().worlds.stream().filter(filter).toList();
        return matches.isEmpty() ? null : matches.get(random.nextInt(matches.size()));
    }

    public static int getCurrentId() {
        return Static.getClient().world.getId();
    }
}
