/*
 * The first alternative needs a colon among hex digits; the second allows only digits and dots.
 */
package unnamed;

import java.util.regex.Pattern;

/** Address patterns of OkHttp's Util: a host that is an IPv4 or IPv6 literal. */
public final class AddressPatterns {
    public static final Pattern IP_ADDRESS = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");
}
