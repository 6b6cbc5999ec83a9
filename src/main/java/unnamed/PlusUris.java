package unnamed;

import android.net.Uri;

/**
 * URI constants for Google+.
 */
public final class PlusUris {

    /**
     * Base URI of Google+.
     */
    public static final Uri BASE_URI = Uri.parse("https://plus.google.com/");

    static {
        // Circle search URI; the built value is not kept
        BASE_URI.buildUpon().appendPath("circles").appendPath("find").build();
    }
}
