/*
 * Static pass-throughs to UserSessionManager, so each pair shares one implementation and any
 * change to the UserSessionManager helpers changes these results too.
 */
package unnamed;

import java.util.List;

/**
 * Text helpers of the interest rows. They hand on to the same helpers of UserSessionManager.
 */
public class FormatUtils {

    /**
     * See UserSessionManager.joinValues: the path entries joined with " + ", skipping the
     * interest's own name after the first.
     */
    public static String joinValues(List<String> values, String string) {
        return UserSessionManager.joinValues(values, string);
    }

    /**
     * null gives "NA".
     */
    public static String orNa(String value) {
        // Non-null values get whatever UserSessionManager.orNa returns for them.
        return UserSessionManager.orNa(value);
    }
}
