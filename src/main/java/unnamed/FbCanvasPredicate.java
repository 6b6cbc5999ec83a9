/*
 * Matches values exactly equal to "fb_canvas"; the argument must be a String, and null throws
 * NullPointerException.
 */
package unnamed;


import java.util.function.Predicate;

public final class FbCanvasPredicate implements Predicate {
    public static final FbCanvasPredicate INSTANCE = new FbCanvasPredicate();

    @Override
    public final boolean test(Object stage) {
        String value = (String) stage;
        return value.equals("fb_canvas");
    }
}
