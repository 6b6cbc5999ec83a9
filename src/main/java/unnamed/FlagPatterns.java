/*
 * Two anchored, case-insensitive regexes classify a setting string: "On" matches TRUE_PATTERN, but
 * "2" or "maybe" matches neither, so callers must handle that third case.
 */
package unnamed;

import java.util.regex.Pattern;

/** How a boolean setting is spelt (as in Gservices): 1/true/t/on/yes/y and 0/false/f/off/no/n. */
public final class FlagPatterns {

    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);

    private FlagPatterns() {
    }
}
