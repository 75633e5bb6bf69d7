// Stand-in of the game client: a player or an NPC in the scene.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public abstract class Actor {
    public WorldPoint location;

    protected Actor(WorldPoint location) {
        this.location = location;
    }

    public WorldPoint getWorldLocation() {
        return location;
    }

    /** The stand-in has one coordinate system: the local location is the world location. */
    public WorldPoint getLocalLocation() {
        return location;
    }

    public int distanceTo(Actor other) {
        return location.distanceTo(other.location);
    }
}
