/*
 * Runs a non-blocking fishing task at priority 5. On each call it first uses a fish on a knife
 * when the inventory has one of the four fish ids (intConstants[2], [4], [6], [8]) and the knife
 * (intConstants[9]). It then stops early while a projectile of id birdProjectileId is heading to a
 * tile other than the local player's location. Otherwise it interacts with a spot that passes
 * fishingSpotFilter, preferring the one the client's hint arrow marks. The static block fills
 * intConstants, then the strings, then the id and the filter, since all of these read
 * intConstants.
 */
package torsalio.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(name = "Fishing", priority = 5)
public class FishingTask extends Task {

    /**
     * Copied from intConstants[10] in the static block, so it is valid only after initIntConstants
     * has run.
     */
    private static final int birdProjectileId;
    /**
     * Built once in the static block and reused inside run's hint-arrow lookup, so the hinted
     * candidate and the nearest candidate pass the same tests.
     */
    private static final Predicate<NPC> fishingSpotFilter;
    private static int[] intConstants;
    private static String[] stringConstants;

    // Base64-decodes the input, then XORs each char with the key, repeating the key
    private static String decodeXor(String encoded, String password) {
        // The Base64 bytes are read as UTF-8 first, so the XOR works on chars, not raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = password.toCharArray();
        // keyIndex advances with i and wraps by modulo; starting from 0 with a two-char key, the
        // key positions used are 0, 1, 0, 1 and so on.
        int keyIndex = FishingTask.intConstants[1];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = FishingTask.intConstants[1];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(result);
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    static {
        // Ints must come first: the string initializer, birdProjectileId and the filter's name and
        // distance limit all read intConstants.
        FishingTask.initIntConstants();
        FishingTask.initStringConstants();
        birdProjectileId = FishingTask.intConstants[10];
        // Named spot in range that no player interacts with and no projectile is aimed at
        fishingSpotFilter = npc -> isNotNull(npc.getName())
                && isNonZero(npc.getName().equals(FishingTask.stringConstants[FishingTask.intConstants[3]]) ? 1 : 0)
                && isAtMost(npc.distanceTo(Players.getLocal()), FishingTask.intConstants[11])
                && isNull(Players.getNearest(player -> isNotNull(player.getInteracting())
                        && isNonZero(player.getInteracting().equals(npc) ? 1 : 0)))
                && isNull(Projectiles.getNearest(projectile -> isNotNull(projectile.getTarget())
                        && isNonZero(projectile.getTarget().equals(npc.getLocalLocation()) ? 1 : 0)));
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    public boolean run() {
        final Item fish;
        final Item knife;
        // Because of short-circuiting, the knife is looked up only when a fish is present. Using
        // the fish does not end the call, so the projectile check and the spot click still happen
        // in the same run.
        if (isNotNull(fish = Inventory.getFirst(FishingTask.intConstants[2], FishingTask.intConstants[4], FishingTask.intConstants[6], FishingTask.intConstants[8])) && isNotNull(knife = Inventory.getFirst(FishingTask.intConstants[9]))) {
            fish.useOn(knife);
        }
        final NPC spot;
        final Projectile nearest = Projectiles.getNearest(birdProjectileId);
        // A projectile aimed at the player's own tile does not block; a projectile of that id
        // aimed anywhere else makes run return before any spot is clicked.
        if (isNotNull(nearest) && isZero(nearest.getTarget().equals(Players.getLocal().getLocalLocation()) ? 1 : 0)) {
            return FishingTask.intConstants[3] != 0;
        }
        // The hinted candidate must pass the filter and be the very object the hint arrow points
        // at, compared by reference through isSame.
        final NPC hintedSpot = NPCs.getNearest(npc -> isNonZero(FishingTask.fishingSpotFilter.test(npc) ? 1 : 0) && isSame(Static.getClient().getHintArrowNpc(), npc));
        final NPC nearestSpot = NPCs.getNearest(fishingSpotFilter);
        // The hinted spot wins when there is one; otherwise the nearest filtered spot is used, and
        // it may be null.
        if (isNotNull(hintedSpot)) {
            spot = hintedSpot;
        } else {
            spot = nearestSpot;
        }
        // No click is sent when no spot passes the filter.
        if (isNotNull(spot)) {
            spot.interact(FishingTask.stringConstants[FishingTask.intConstants[1]]);
        }
        // Both returns read intConstants[3], which holds " ".length(), so run returns true on
        // every path.
        return FishingTask.intConstants[3] != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * Inclusive: a spot whose distance equals intConstants[11] is still accepted.
     */
    private static boolean isAtMost(int value, int limit) {
        return value <= limit;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static void initIntConstants() {
        (FishingTask.intConstants = new int[12])[0] = 89 ^ 93;
        FishingTask.intConstants[1] = (183 ^ 151) & ~(1 ^ 33);
        FishingTask.intConstants[2] = -(11729 & ~3472) & (31226 & ~144);
        FishingTask.intConstants[3] = " ".length();
        FishingTask.intConstants[4] = 24061 & ~1232;
        // "  ".length() sizes the string table to two slots.
        FishingTask.intConstants[5] = "  ".length();
        FishingTask.intConstants[6] = -(20158 & ~19502) & (24575 & ~1088);
        FishingTask.intConstants[7] = "   ".length();
        FishingTask.intConstants[8] = -(11919 & ~3074) & (31743 & ~64);
        FishingTask.intConstants[9] = 5107 & ~4161;
        FishingTask.intConstants[10] = -(31037 & ~8245) & (32743 & ~8320);
        FishingTask.intConstants[11] = 130 ^ 134 ^ (49 ^ 58);
    }

    private static boolean isLessThan(int value, int limit) {
        return value < limit;
    }

    /**
     * Slot intConstants[1] gets the action text used in run, via decryptString; slot
     * intConstants[3] gets the spot name the filter matches, via decodeXor.
     */
    private static void initStringConstants() {
        (FishingTask.stringConstants = new String[FishingTask.intConstants[5]])[FishingTask.intConstants[1]] = decryptString("", "");
        FishingTask.stringConstants[FishingTask.intConstants[3]] = decodeXor("", "");
    }

    /**
     * Reference identity, used to match the hint-arrow NPC to a candidate object.
     */
    private static boolean isSame(Object left, Object right) {
        return left == right;
    }

    // Decrypts a Base64 string with a key made from the hash of the password
    private static String decryptString(String encoded, String password) {
        try {
            // The whole digest is used as the key, with no truncation, so its length follows the
            // digest algorithm.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher;
            (cipher = Cipher.getInstance("")).init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // On failure, null is returned and stored as the action text passed to interact.
            ex.printStackTrace();
            return null;
        }
    }

}
