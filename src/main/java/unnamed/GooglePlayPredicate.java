/*
 * Matches values exactly equal to "google_play"; the argument must be a String, and null throws
 * NullPointerException.
 */
package unnamed;


import java.util.function.Predicate;

public final class GooglePlayPredicate implements Predicate {
    public static final GooglePlayPredicate INSTANCE = new GooglePlayPredicate();

    @Override
    public final boolean test(Object stage) {
        String value = (String) stage;
        return value.equals("google_play");
    }
}
