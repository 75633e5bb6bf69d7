// Stand-in of the game client: a player; interacting is what it interacts with, or null.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor {
    public Actor interacting;

    public Player(WorldPoint location) {
        super(location);
    }

    public Actor getInteracting() {
        return interacting;
    }
}
