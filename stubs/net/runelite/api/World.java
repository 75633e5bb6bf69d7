// Stand-in of the game client: a game world.
package net.runelite.api;

public class World {
    private final int id;
    private final boolean normal;
    private final boolean members;
    private final int playerCount;

    public World(int id, boolean normal, boolean members, int playerCount) {
        this.id = id;
        this.normal = normal;
        this.members = members;
        this.playerCount = playerCount;
    }

    public int getId() {
        return id;
    }

    public boolean isNormal() {
        return normal;
    }

    public boolean isMembers() {
        return members;
    }

    public int getPlayerCount() {
        return playerCount;
    }
}
