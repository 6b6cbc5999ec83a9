/*
 * Because the class implements the raw Predicate, test must cast its argument. Passing anything
 * other than an AdAccountModel throws ClassCastException, and passing null throws
 * NullPointerException.
 */
package unnamed;

import com.lanvalin.adboost.Models.AdAccountModel;

import java.util.function.Predicate;

/**
 * True for a ad account that is not locked. UserSessionManager uses it to tell whether the plan's
 * unlocked choice still has to be reset when the swap window opens, and the settings screen
 * whether the lists are waiting for the user to choose which stay unlocked.
 */
public final class AdAccountPredicate implements Predicate {
    public static final AdAccountPredicate INSTANCE = new AdAccountPredicate();

    @Override
    public final boolean test(Object obj) {
        return !((AdAccountModel) obj).isLocked();
    }
}
