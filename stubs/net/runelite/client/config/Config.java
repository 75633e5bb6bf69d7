// Stand-in of the game client: the type that a plug-in's settings interface extends.
package net.runelite.client.config;

public interface Config {
}
