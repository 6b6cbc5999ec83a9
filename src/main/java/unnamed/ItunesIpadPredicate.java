/*
 * Predicate that is true only for a String equal to "itunes_ipad"; a non-String argument throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Predicate;

public final class ItunesIpadPredicate implements Predicate {
    public static final ItunesIpadPredicate INSTANCE = new ItunesIpadPredicate();

    @Override
    public final boolean test(Object obj) {
        return ((String) obj).equals("itunes_ipad");
    }
}
