/*
 * A shared predicate that is true only for a String exactly equal to "iTunes".
 */
package unnamed;


import java.util.function.Predicate;

public final class ITunesStorePredicate implements Predicate {
    public static final ITunesStorePredicate INSTANCE = new ITunesStorePredicate();

    @Override
    public final boolean test(Object obj) {
        // A non-String input throws ClassCastException, and a null input throws
        // NullPointerException.
        return ((String) obj).equals("iTunes");
    }
}
