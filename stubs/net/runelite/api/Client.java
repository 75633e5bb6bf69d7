// Stand-in of the game client: the scene that the host fills and the queries read.
package net.runelite.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import net.runelite.api.coords.WorldPoint;

public class Client {
    public Player localPlayer;
    public final List<Player> players = new ArrayList<>();
    public final List<NPC> npcs = new ArrayList<>();
    public final List<TileObject> objects = new ArrayList<>();
    public final List<Projectile> projectiles = new ArrayList<>();
    public final List<Item> inventory = new ArrayList<>();
    public final List<Item> equipment = new ArrayList<>();
    public final List<World> worlds = new ArrayList<>();
    public World world;
    public NPC hintArrowNpc;
    public boolean dialogOpen;
    /** One line for each call that acted on the game. */
    public final List<String> actions = new ArrayList<>();

    public NPC getHintArrowNpc() {
        return hintArrowNpc;
    }

    /** The match nearest to the local player by tile distance; the first listed on a tie. */
    public <T> T nearest(List<T> candidates, Predicate<? super T> filter, Function<T, WorldPoint> location) {
        return candidates.stream().filter(filter)
                .min(Comparator.comparingInt(c -> location.apply(c).distanceTo(localPlayer.getWorldLocation())))
                .orElse(null);
    }
}
