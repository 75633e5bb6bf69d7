// Stand-in of the game client: posted on the EventBus once every game tick.
package net.runelite.api.events;

public class GameTick {
}
