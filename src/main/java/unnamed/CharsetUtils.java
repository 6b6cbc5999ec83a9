/*
 * Holds one shared UTF-8 Charset, looked up once when the class loads.
 */
package unnamed;

import java.nio.charset.Charset;

/** Charset helpers. */
public final class CharsetUtils {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    private CharsetUtils() {
    }
}
