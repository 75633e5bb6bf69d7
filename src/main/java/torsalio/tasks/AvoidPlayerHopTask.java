package torsalio.tasks;

import com.google.inject.Inject;

import gg.normetro.torsalio.SquireTorsaLioConfig;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Worlds;

@TaskDesc(name = "Hopping to avoid nearby player", priority = 10, blocking = true)
public class AvoidPlayerHopTask extends Task {
    /**
     * Only worlds with fewer players than this are picked when hopping.
     */
    private static final int MAX_WORLD_PLAYERS = 900;
    private final SquireTorsaLioConfig config;

    @Inject
    public AvoidPlayerHopTask(SquireTorsaLioConfig config) {
        this.config = config;
    }

    @Override
    public boolean run() {
        if (Players.getNearest(player -> player != Players.getLocal()) == null) {
            return false;
        }
        if (!this.config.hopWorlds()) {
            return false; // we don't want to hop
        }
        Worlds.hopTo(Worlds.getRandom(world -> world.isNormal() && world.isMembers() && world.getId() != Worlds.getCurrentId() && world.getPlayerCount() < MAX_WORLD_PLAYERS));
        sleep(4);
        return true;
    }
}
