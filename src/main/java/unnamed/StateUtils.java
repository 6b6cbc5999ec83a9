/*
 * Stateless helpers: composeKey builds colon-joined bundle keys, and canTransition decides whether
 * a status update may replace the current status.
 */
package unnamed;

/**
 * Asset pack session helpers: the keys of a session update bundle, and which status may follow
 * which (AssetPackStatus: 1 pending, 2 downloading, 3 transferring, 4 completed, 5 failed,
 * 6 canceled, 7 waiting for Wi-Fi, 8 not installed).
 */
public final class StateUtils {
    private StateUtils() {
    }

    /** A key of a session bundle: the field, then the pack (and slice) it belongs to, joined by ':'. */
    public static String composeKey(String key, String... names) {
        // Names are appended in order, each after a colon: composeKey("status", "p", "s") gives
        // "status:p:s", and with no names the key comes back unchanged.
        StringBuilder sb = new StringBuilder(key);
        for (String name : names) {
            sb.append(':').append(name);
        }
        return sb.toString();
    }

    /**
     * False when an update to status {@code to} is stale for a session now in {@code from}: a
     * failed session takes only failed, a canceled one only canceled or failed, a completed one only
     * completed; once transferring it cannot go back to downloading, waiting, pending or not
     * installed, and once downloading not back to pending or not installed.
     */
    public static boolean canTransition(int from, int to) {
        if (from == 5) {
            return to == 5;
        }
        if (from == 6) {
            return to == 6 || to == 5;
        }
        if (from == 4) {
            return to == 4;
        }
        if (from == 3) {
            return to != 2 && to != 7 && to != 1 && to != 8;
        }
        if (from == 2) {
            return to != 1 && to != 8;
        }
        // Any other starting status, including 1, 7, 8 or a value outside 1 to 8, accepts every
        // update. For example, 3 to 4 is true and 3 to 2 is false.
        return true;
    }
}
