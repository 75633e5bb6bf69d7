package gg.normetro.torsalio;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.torsalio.overlay.TorsaLioInfoBox;
import gg.normetro.client.plugins.SquirePlugin;

import torsalio.tasks.InventoryItemCounter;
import torsalio.tasks.FishingTask;
import torsalio.tasks.BaitGatheringTask;
import torsalio.tasks.BirdGettingTask;
import torsalio.tasks.AvoidPlayerHopTask;
import torsalio.tasks.WalkToSpotTask;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

@PluginDescriptor(name = "Squire Aerial Fisher", enabledByDefault = false)
public class SquireTorsaLio extends SquirePlugin {

	@Inject
	private EventBus eventBus;

	@Inject
	private InventoryItemCounter counter;

	@Inject
	private TorsaLioInfoBox infoBox;

	@Inject
	private OverlayManager overlayManager;

	@Override
	protected Class<?>[] tasks() {
		return new Class<?>[]{
				AvoidPlayerHopTask.class,
				BaitGatheringTask.class,
				BirdGettingTask.class,
				WalkToSpotTask.class,
				FishingTask.class
		};
	}

	@Provides
	SquireTorsaLioConfig provideConfig(ConfigManager configManager) {
		return configManager.getConfig(SquireTorsaLioConfig.class);
	}

	@Override
	protected void onStart() {
		this.counter.reset();
		this.eventBus.register(counter);
		this.overlayManager.add(infoBox);
	}

	@Override
	protected void onStop() {
		this.eventBus.unregister(counter);
		this.overlayManager.remove(infoBox);
	}
}
