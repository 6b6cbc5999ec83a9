/*
 * Stateless test shared through INSTANCE. It casts each element to ListModel and returns true when
 * isLocked is false; an element of any other type throws ClassCastException.
 */
package unnamed;

import com.lanvalin.adboost.Models.ListModel;

import java.util.function.Predicate;

/**
 * True for a list that is not locked. UserSessionManager uses it to tell whether the plan's
 * unlocked choice still has to be reset when the swap window opens, and the settings screen
 * whether the lists are waiting for the user to choose which stay unlocked.
 */
public final class ListPredicate implements Predicate {
    public static final ListPredicate INSTANCE = new ListPredicate();

    @Override
    public final boolean test(Object obj) {
        return !((ListModel) obj).isLocked();
    }
}
