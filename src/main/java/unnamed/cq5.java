package unnamed;

import android.util.Log;

/**
 * Where AppUiHelpers.formatAndReport sends a formatted message: it is logged under the location
 * as the tag.
 */
public class cq5 {

    public static void b(String message, String location) {
        Log.w(location, message);
    }
}
