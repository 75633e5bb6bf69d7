/*
 * Drives the plug-in through the stub client and checks the action strings the stubs log. start()
 * puts the player at SPOT with two worms and starts the plug-in. tick() posts one GameTick and
 * returns the actions logged during it. post() sends inventory events and returns the injected
 * counter.
 */
package gg.normetro.torsalio;

import static net.unethicalite.api.events.InventoryChanged.ChangeType.ITEM_ADDED;
import static net.unethicalite.api.events.InventoryChanged.ChangeType.ITEM_REMOVED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Projectile;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.InventoryChanged;
import net.unethicalite.client.Static;

import org.junit.Before;
import org.junit.Test;

import torsalio.tasks.InventoryItemCounter;

public class SquireTorsaLioTest {

	private static final WorldPoint SPOT = new WorldPoint(1376, 3629, 0);
	private static final WorldPoint AWAY = new WorldPoint(1370, 3620, 0);
	/**
	 * This is the one action a tick logs when the plug-in walks. Movement puts the player at SPOT
	 * at once, which is why the tests move it back to AWAY.
	 */
	private static final List<String> WALK = List.of("walk to " + SPOT);

	private final Client client = new Client();
	private Injector injector;
	private EventBus eventBus;
	private PluginManager pluginManager;
	private SquireTorsaLio plugin;

	// The local player stands at the spot with two king worms: every task but fishing passes on.
	@Before
	public void start() throws Exception {
		Static.setClient(client);
		client.localPlayer = new Player(SPOT);
		client.inventory.add(new Item(2162, "King worm"));
		client.inventory.add(new Item(2162, "King worm"));
		injector = Guice.createInjector();
		eventBus = injector.getInstance(EventBus.class);
		pluginManager = injector.getInstance(PluginManager.class);
		plugin = pluginManager.startPlugin(SquireTorsaLio.class);
	}

	private List<String> tick() throws Exception {
		eventBus.post(new GameTick());
		// Copied because the list is cleared next.
		List<String> actions = List.copyOf(client.actions);
		client.actions.clear();
		return actions;
	}

	private InventoryItemCounter post(InventoryChanged.ChangeType type, int... itemIds) throws Exception {
		for (int itemId : itemIds) {
			eventBus.post(new InventoryChanged(type, itemId));
		}
		// The asserts read this as the counter the plug-in updates; called with no ids, it only
		// fetches the counter.
		return injector.getInstance(InventoryItemCounter.class);
	}

	@Test
	public void startCountsAndShowsTheCatchUntilStopAndRestartResets() throws Exception {
		OverlayManager overlayManager = injector.getInstance(OverlayManager.class);
		assertEquals(1, post(ITEM_ADDED, 22826).getFishCount());
		Dimension size = overlayManager.overlays.get(0).render(new BufferedImage(200, 60, BufferedImage.TYPE_INT_ARGB).createGraphics());
		assertTrue(size.width > 0 && size.height > 0);
		// Once stopped, the plug-in is off the EventBus, so a posted fish leaves the count at 1
		// and the overlay is gone; a restart begins again at 0.
		pluginManager.stopPlugin(plugin);
		assertEquals(1, post(ITEM_ADDED, 22826).getFishCount());
		assertTrue(overlayManager.overlays.isEmpty());
		pluginManager.startPlugin(SquireTorsaLio.class);
		assertEquals(0, post(ITEM_ADDED).getFishCount());
	}

	@Test
	public void hopsToTheEligibleWorldAndSleepsFourTicksUnlessTheSettingIsOff() throws Exception {
		client.localPlayer.location = AWAY;
		client.players.add(new Player(AWAY));
		// Only 301, 304 and 305 are normal members worlds. Expecting 305 means the current world
		// 301 and world 304 with 900 players are passed over while 899 is accepted; that leaves
		// one candidate, so the random pick is certain.
		client.worlds.addAll(List.of(new World(301, true, true, 100), new World(302, false, true, 100),
				new World(303, true, false, 100), new World(304, true, true, 900), new World(305, true, true, 899)));
		client.world = client.worlds.get(0);
		assertEquals(List.of("hop to world 305"), tick());
		// SquirePlugin spends the four sleep ticks asked for by the hop without acting. The fifth
		// tick walks because the hop cleared the other players.
		for (int i = 0; i < 4; i++) {
			assertEquals(List.of(), tick());
		}
		assertEquals(WALK, tick());
		injector.getInstance(ConfigManager.class).setConfiguration("squiretorsalio", "hopWorlds", false);
		client.localPlayer.location = AWAY;
		client.players.add(new Player(AWAY));
		assertEquals(WALK, tick());
	}

	@Test
	public void gathersBaitWithoutChunksAndWithFewerThanTwoWorms() throws Exception {
		client.localPlayer.location = AWAY;
		client.objects.add(new TileObject(34648, SPOT));
		// With two worms the bait task passes and the plug-in walks. With one worm left it
		// interacts with object 34648, and fish chunks (22818) make it pass again.
		assertEquals(WALK, tick());
		client.localPlayer.location = AWAY;
		client.inventory.remove(0);
		assertEquals(List.of("interact null on object 34648"), tick());
		client.inventory.add(new Item(22818, "Fish chunks"));
		assertEquals(WALK, tick());
	}

	@Test
	public void getsTheBirdUnlessTheGloveIsWorn() throws Exception {
		client.localPlayer.location = AWAY;
		client.dialogOpen = true;
		// The dialogue is continued first, then bird NPC 8521 is interacted with. A worn glove, or
		// no NPC 8521, lets the tick walk instead.
		assertEquals(List.of("continue dialogue"), tick());
		client.npcs.add(new NPC(8521, "", SPOT));
		assertEquals(List.of("interact null on npc 8521 at " + SPOT), tick());
		// the glove's hidden name is null at run time
		client.equipment.add(new Item(1, null));
		assertEquals(WALK, tick());
		client.localPlayer.location = AWAY;
		client.equipment.clear();
		client.npcs.clear();
		assertEquals(WALK, tick());
	}

	@Test
	public void walksToTheSpotBeforeFishing() throws Exception {
		client.inventory.add(new Item(946, "Knife"));
		client.inventory.add(new Item(22835, "Fish"));
		client.localPlayer.location = AWAY;
		// Cutting waits for the walk. At SPOT, fish 22835 is used on the knife. Removing index 2,
		// the knife after the two worms, leaves a tick with no action.
		assertEquals(WALK, tick());
		assertEquals(List.of("use 22835 on 946"), tick());
		client.inventory.remove(2);
		assertEquals(List.of(), tick());
	}

	@Test
	public void fishesTheNearestFreeSpotInRangeWithTheHintArrowFirst() throws Exception {
		client.inventory.add(new Item(946, "Knife"));
		client.inventory.add(new Item(22829, "Fish"));
		// Distances from SPOT are far 16, taken 1, aimedAt 2, free 3 and hinted 15. The hinted
		// spot at 15 is chosen over the nearer free one, but far at 16 is not chosen even with the
		// arrow. Taken, with a player on it, and aimedAt, with projectile 99 on its tile, are
		// skipped. Once projectile 1632 aims at AWAY, no spot is fished.
		NPC far = new NPC(1, "", new WorldPoint(1376, 3613, 0));
		NPC taken = new NPC(2, "", new WorldPoint(1377, 3629, 0));
		NPC aimedAt = new NPC(3, "", new WorldPoint(1378, 3629, 0));
		NPC free = new NPC(4, "", new WorldPoint(1379, 3629, 0));
		NPC hinted = new NPC(5, "", new WorldPoint(1376, 3644, 0));
		client.npcs.addAll(List.of(far, taken, aimedAt, free, hinted));
		Player other = new Player(AWAY);
		other.interacting = taken;
		client.players.add(other);
		client.projectiles.add(new Projectile(99, aimedAt.getLocalLocation()));
		client.projectiles.add(new Projectile(1632, SPOT));
		injector.getInstance(ConfigManager.class).setConfiguration("squiretorsalio", "hopWorlds", false);
		client.hintArrowNpc = hinted;
		assertEquals(List.of("use 22829 on 946", "interact null on npc 5 at " + hinted.getWorldLocation()), tick());
		client.hintArrowNpc = far;
		assertEquals(List.of("use 22829 on 946", "interact null on npc 4 at " + free.getWorldLocation()), tick());
		client.projectiles.set(1, new Projectile(1632, AWAY));
		assertEquals(List.of("use 22829 on 946"), tick());
	}

	@Test
	public void countsFishPearlsAndTenchApartAndResets() throws Exception {
		// These removals, posted before any add, leave the counts unchanged. The four fish ids
		// give 4, 22820 gives 1 pearl, 22840 twice gives 2 tench, and worm 2162 counts as none.
		post(ITEM_REMOVED, 22826, 22820, 22840);
		InventoryItemCounter counter = post(ITEM_ADDED, 22826, 22829, 22832, 22835, 22820, 22840, 22840, 2162);
		assertEquals(4, counter.getFishCount());
		assertEquals(1, counter.getMolchPearlCount());
		assertEquals(2, counter.getGoldenTenchCount());
		counter.reset();
		assertEquals(0, counter.getFishCount() + counter.getMolchPearlCount() + counter.getGoldenTenchCount());
	}
}
