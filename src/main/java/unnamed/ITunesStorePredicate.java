package unnamed;

import com.lanvalin.adboost.Fragments.NewAdSetFragment;

import java.util.function.Predicate;

public final class ITunesStorePredicate implements Predicate {
    public static final ITunesStorePredicate INSTANCE = new ITunesStorePredicate();

    @Override
    public final boolean test(Object obj) {
        int i = NewAdSetFragment.DEFAULT_INDEX;
        return ((String) obj).equals("iTunes");
    }
}
