/*
 * Runs a blocking task at priority 7 that gathers only while the inventory lacks the item in
 * intConstants[2] and holds fewer than intConstants[4] of the item in intConstants[3]. When both
 * hold, it interacts with the nearest tile object of id intConstants[5], using the action text
 * kept in stringConstants. The static initializer fills intConstants before stringConstants,
 * because the string table's size and index and the decryption key length all come from
 * intConstants. run returns intConstants[0] != 0 after it sends an interaction, and the flag in
 * intConstants[1] on every path where it does nothing.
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

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Gathering bait", priority = 7, blocking = true)
public class BaitGatheringTask extends Task {

    /**
     * Holds the item and object ids, the count limit, the string table size and index, the key
     * length and the result flags; it must be filled before stringConstants, whose initializer
     * reads it.
     */
    private static int[] intConstants;
    /**
     * Action text table, sized by intConstants[0] and read in run at index intConstants[1].
     */
    private static String[] stringConstants;

    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * Inclusive check: with a limit of 2, a count of exactly 2 already counts as enough, so
     * gathering stops there.
     */
    private static boolean isAtLeast(int value, int limit) {
        return value >= limit;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    public boolean run() {
        // contains is turned into 1 or 0 and tested for zero, so the body runs only when the item
        // is not in the inventory.
        if (isZero(Inventory.contains(BaitGatheringTask.intConstants[2]) ? 1 : 0)) {
            // The limit is "  ".length(), which is 2, so counts of 0 or 1 go on to gather and a
            // count of 2 or more falls through to the final return.
            if (!isAtLeast(Inventory.getCount(BaitGatheringTask.intConstants[3]), BaitGatheringTask.intConstants[4])) {
                final TileObject nearest;
                // When no matching object is nearby, the method returns the same flag as the final
                // return and sends nothing.
                if (isNull(nearest = TileObjects.getNearest(BaitGatheringTask.intConstants[5]))) {
                    return BaitGatheringTask.intConstants[1] != 0;
                }
                nearest.interact(BaitGatheringTask.stringConstants[BaitGatheringTask.intConstants[1]]);
                // intConstants[0] holds " ".length(), so this returns true once an interaction has
                // been sent.
                return BaitGatheringTask.intConstants[0] != 0;
            }
        }
        return BaitGatheringTask.intConstants[1] != 0;
    }

    static {
        // Order matters: initStringConstants sizes and indexes its array from intConstants, and
        // decryptString takes its key length from intConstants[6].
        BaitGatheringTask.initIntConstants();
        BaitGatheringTask.initStringConstants();
    }

    // Decrypts a Base64 string with a DES key made from the hash of the password
    private static String decryptString(String encoded, String password) {
        try {
            // Arrays.copyOf cuts the digest to intConstants[6] bytes, or pads it with zeros if the
            // digest is shorter, and those bytes become the DES key material.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), BaitGatheringTask.intConstants[6]), "DES");
            final Cipher cipher;
            (cipher = Cipher.getInstance("DES")).init(Cipher.DECRYPT_MODE, key);
            // Steps: the text is Base64-decoded to bytes, the bytes are decrypted, and the
            // plaintext bytes are read as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // On any failure, whether a bad algorithm name, key, padding or Base64, the stack
            // trace is printed and null is returned, and that null is what gets stored in the
            // string table.
            ex.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        (BaitGatheringTask.intConstants = new int[7])[0] = " ".length();
        BaitGatheringTask.intConstants[1] = (0x9A ^ 0xA7) & ~(0x44 ^ 0x79);
        BaitGatheringTask.intConstants[2] = 23467 & ~649;
        BaitGatheringTask.intConstants[3] = 27250 & ~25088;
        BaitGatheringTask.intConstants[4] = "  ".length();
        BaitGatheringTask.intConstants[5] = -(0x58 ^ 0x7A) & (40957 & ~6276);
        BaitGatheringTask.intConstants[6] = 103 ^ 111;
    }

    /**
     * Creates a one-slot array, since intConstants[0] is " ".length(), and puts the decrypted
     * action text at index intConstants[1].
     */
    private static void initStringConstants() {
        (BaitGatheringTask.stringConstants = new String[BaitGatheringTask.intConstants[0]])[BaitGatheringTask.intConstants[1]] = decryptString("", "");
    }
}
