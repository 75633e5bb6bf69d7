// Stand-in of the game client: a projectile and the location it is aimed at.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Projectile {
    public final int id;
    private final WorldPoint target;

    public Projectile(int id, WorldPoint target) {
        this.id = id;
        this.target = target;
    }

    public WorldPoint getTarget() {
        return target;
    }
}
