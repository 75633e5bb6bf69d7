// Stand-in of the game client: something the host draws over the game.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class Overlay {
    /** Draws the overlay and returns the size drawn. */
    public abstract Dimension render(Graphics2D graphics);
}
