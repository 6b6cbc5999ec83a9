/*
 * Prefixes messages with a name and writes them to the Android log under a tag. Debug output
 * depends on the tag's loggable level, while errors are always written.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Firebase Auth's logger: a tag and messages formatted with their arguments.
 */
public class Logger2 {
    public final String tag;
    public final String prefix;

    public Logger2(String tag) {
        this(tag, "FirebaseAuth");
    }

    public Logger2(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    public String format(String message, Object[] args) {
        // Without arguments the message is used as is, so a '%' in it is not parsed. With
        // arguments, ("id %d", [3]) gives "FirebaseAuth: id 3" under the default prefix; Locale.US
        // keeps number formatting the same on every device.
        String text = args == null || args.length == 0 ? message : String.format(Locale.US, message, args);
        return prefix + ": " + text;
    }

    public void debug(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, format(message, null));
        }
    }

    public void error(String message) {
        Log.e(tag, format(message, null));
    }
}
