/*
 * Stateless predicate, shared through INSTANCE, that accepts only strings equal to one fixed
 * source literal.
 */
package unnamed;


import java.util.function.Predicate;

public final class ItunesSourcePredicate implements Predicate {
    public static final ItunesSourcePredicate INSTANCE = new ItunesSourcePredicate();

    @Override
    public final boolean test(Object interestPageModel) {
        // Non-String input throws ClassCastException, and null input throws NullPointerException.
        String source = (String) interestPageModel;
        return source.equals("itunes");
    }
}
