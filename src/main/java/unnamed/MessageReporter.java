/*
 * Writes a message as an Android warning log entry, with the location string as the tag.
 */
package unnamed;

import android.util.Log;

/**
 * Where AppUiHelpers.formatAndReport sends a formatted message: it is logged under the location
 * as the tag.
 */
public class MessageReporter {

    public static void report(String message, String location) {
        Log.w(location, message);
    }
}
