// Stand-in of the game client: the dialogue that waits to be continued.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Dialog {
    public static boolean canContinue() {
        return Static.getClient().dialogOpen;
    }

    public static void continueSpace() {
        Client client = Static.getClient();
        client.actions.add("continue dialogue");
        client.dialogOpen = false;
    }
}
