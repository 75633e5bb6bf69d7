package torsalio.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking to spot", priority = 5, blocking = true)
public class WalkToSpotTask extends Task {
    private static final WorldPoint destination = new WorldPoint(1376, 3629, 0);

    @Override
    public boolean run() {
        if (Players.getLocal().getWorldLocation().equals(destination)) {
            return false;
        }
        Movement.setDestination(destination);
        return true;
    }
}
