/*
 * Runs the plug-in once against a hand-filled stub scene and prints what it does. The client goes
 * into Static first, because the stub queries read the scene from there. PluginManager then starts
 * the plug-in and registers it on the EventBus, so it receives the ten posted GameTicks and the
 * three InventoryChanged events. Every stub call that acts on the game appends a line to
 * client.actions, and that list is what each tick prints.
 */
package example;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.torsalio.SquireTorsaLio;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.InventoryChanged;
import net.unethicalite.client.Static;

/** Does the game client's part: fills a scene, loads the plug-in, posts ticks and events, draws the overlay, stops. */
public class Host {
    public static void main(String[] args) throws Exception {
        Client client = new Client();
        Static.setClient(client);
        client.localPlayer = new Player(new WorldPoint(1370, 3620, 0));
        client.players.add(new Player(new WorldPoint(1371, 3620, 0)));
        client.worlds.add(new World(301, true, true, 500));
        client.worlds.add(new World(303, true, true, 950));
        client.worlds.add(new World(304, true, true, 300));
        // Worlds.getCurrentId reads this field, so it is set before the first tick; here the
        // current world is 301, with 500 players.
        client.world = client.worlds.get(0);
        client.inventory.add(new Item(946, "Knife"));
        client.inventory.add(new Item(22826, "Bluegill"));
        client.inventory.add(new Item(2162, "King worm"));
        client.inventory.add(new Item(2162, "King worm"));
        // the spot's name is the hidden string FishingTask compares with, empty at run time
        client.npcs.add(new NPC(8523, "", new WorldPoint(1380, 3632, 0)));

        Injector injector = Guice.createInjector();
        EventBus eventBus = injector.getInstance(EventBus.class);
        PluginManager pluginManager = injector.getInstance(PluginManager.class);
        SquireTorsaLio plugin = pluginManager.startPlugin(SquireTorsaLio.class);
        for (int tick = 1; tick <= 10; tick++) {
            eventBus.post(new GameTick());
            System.out.println("tick " + tick + ": " + client.actions);
            // Clearing after each print keeps each printed line to that tick's actions alone.
            client.actions.clear();
        }
        for (int itemId : new int[]{22826, 22829, 22820}) {
            eventBus.post(new InventoryChanged(InventoryChanged.ChangeType.ITEM_ADDED, itemId));
        }
        BufferedImage image = new BufferedImage(200, 60, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        // get(0) throws IndexOutOfBoundsException unless the plug-in added an overlay while
        // starting.
        Dimension size = injector.getInstance(OverlayManager.class).overlays.get(0).render(graphics);
        graphics.dispose();
        // getSubimage throws if the returned size is larger than the 200x60 canvas, so the overlay
        // must fit inside it.
        ImageIO.write(image.getSubimage(0, 0, size.width, size.height), "png", new File("overlay.png"));
        System.out.println("overlay.png: " + size.width + "x" + size.height);
        pluginManager.stopPlugin(plugin);
    }
}
