/*
 * Runs a blocking task at priority 6 that does nothing once the equipment contains the item named
 * by stringConstants[intConstants[1]]. Otherwise it continues any open dialog, one step per call,
 * and only when no dialog can continue does it interact with the nearest NPC of id
 * intConstants[2], using the action text stringConstants[intConstants[0]]. The static initializer
 * fills intConstants first, because the string table's size and indexes and the DES key length
 * come from it. run returns intConstants[0] != 0 (true) on each call that acts, and the
 * intConstants[1] flag on each call that does not.
 */
package torsalio.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Getting bird", priority = 6, blocking = true)
public class BirdGettingTask extends Task {

    /**
     * Holds the string slot indexes, the NPC id, the string table size and the key length; it is
     * read by every other member.
     */
    private static int[] intConstants;
    private static String[] stringConstants;

    public boolean run() {
        // The equipment check is by item name rather than by id, so it depends on the decrypted
        // string being present.
        if (isNonZero(Equipment.contains(BirdGettingTask.stringConstants[BirdGettingTask.intConstants[1]]) ? 1 : 0)) {
            return BirdGettingTask.intConstants[1] != 0;
        }
        // Dialog is handled before the NPC lookup, so each call advances at most one dialog page
        // and the NPC is only clicked once no dialog can be continued.
        if (isNonZero(Dialog.canContinue() ? 1 : 0)) {
            Dialog.continueSpace();
            return BirdGettingTask.intConstants[0] != 0;
        }
        final NPC nearest;
        // When no NPC with that id is nearby, the method returns the same flag as the "already
        // equipped" path, without acting.
        if (isNull(nearest = NPCs.getNearest(BirdGettingTask.intConstants[2]))) {
            return BirdGettingTask.intConstants[1] != 0;
        }
        nearest.interact(BirdGettingTask.stringConstants[BirdGettingTask.intConstants[0]]);
        return BirdGettingTask.intConstants[0] != 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    static {
        BirdGettingTask.initIntConstants();
        BirdGettingTask.initStringConstants();
    }

    /**
     * Creates a two-slot table ("  ".length() is 2): slot intConstants[1] receives the equipment
     * name read by run's first check, and slot intConstants[0] receives the NPC action text.
     */
    private static void initStringConstants() {
        (BirdGettingTask.stringConstants = new String[BirdGettingTask.intConstants[3]])[BirdGettingTask.intConstants[1]] = decryptString("", "");
        BirdGettingTask.stringConstants[BirdGettingTask.intConstants[0]] = decryptString("", "");
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    // Decrypts a Base64 string with a DES key made from the hash of the password
    private static String decryptString(String encoded, String password) {
        try {
            // The digest is cut, or zero-padded, to intConstants[4] bytes before it becomes the
            // DES key.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), BirdGettingTask.intConstants[4]), "DES");
            final Cipher cipher;
            (cipher = Cipher.getInstance("DES")).init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // A failure yields null, which is stored in stringConstants and later passed to the
            // equipment check or to interact.
            ex.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        (BirdGettingTask.intConstants = new int[5])[0] = " ".length();
        BirdGettingTask.intConstants[1] = (0x75 ^ 0x45) & ~(0x64 ^ 0x54);
        BirdGettingTask.intConstants[2] = 15871 & ~7350;
        BirdGettingTask.intConstants[3] = "  ".length();
        BirdGettingTask.intConstants[4] = 0x77 ^ 0x1D ^ (0xCB ^ 0xA9);
    }
}
