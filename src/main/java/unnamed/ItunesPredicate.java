/*
 * Matches only objects equal to the string itunes; any non-string input throws ClassCastException.
 */
package unnamed;

import java.util.function.Predicate;

public final class ItunesPredicate implements Predicate {
    public static final ItunesPredicate INSTANCE = new ItunesPredicate();

    @Override
    public final boolean test(Object obj) {
        return ((String) obj).equals("itunes");
    }
}
