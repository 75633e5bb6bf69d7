/*
 * Draws the injected InventoryItemCounter's three counts, read fresh at each render, as white text
 * on a translucent black box, and returns the box size.
 */
package gg.normetro.torsalio.overlay;

import com.google.inject.Inject;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import net.runelite.client.ui.overlay.Overlay;

import torsalio.tasks.InventoryItemCounter;

public class TorsaLioInfoBox extends Overlay {

	private final InventoryItemCounter counter;

	@Inject
	public TorsaLioInfoBox(InventoryItemCounter counter) {
		this.counter = counter;
	}

	@Override
	public Dimension render(Graphics2D graphics) {
		String[] lines = {
				"Fish caught: " + this.counter.getFishCount(),
				"Molch pearls: " + this.counter.getMolchPearlCount(),
				"Golden tench: " + this.counter.getGoldenTenchCount()
		};
		FontMetrics metrics = graphics.getFontMetrics();
		int width = 0;
		for (String line : lines) {
			width = Math.max(width, metrics.stringWidth(line));
		}
		// Adds 4 px of padding on each side: with the widest line at 90 px and a line height of
		// 15, the box is 98x53.
		Dimension size = new Dimension(width + 8, metrics.getHeight() * lines.length + 8);
		graphics.setColor(new Color(0, 0, 0, 160));
		graphics.fillRect(0, 0, size.width, size.height);
		graphics.setColor(Color.WHITE);
		for (int i = 0; i < lines.length; i++) {
			// Baselines start from the ascent and step by the line height, so the first line's top
			// sits 4 px below the edge.
			graphics.drawString(lines[i], 4, 4 + metrics.getAscent() + i * metrics.getHeight());
		}
		return size;
	}
}
