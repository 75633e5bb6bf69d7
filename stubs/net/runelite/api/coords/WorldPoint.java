// Stand-in of the game client: a tile of the game world.
package net.runelite.api.coords;

public record WorldPoint(int x, int y, int plane) {
    /** Tiles between the two points: the larger of the two axes; far away on another plane. */
    public int distanceTo(WorldPoint other) {
        return plane != other.plane ? Integer.MAX_VALUE : Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
    }
}
