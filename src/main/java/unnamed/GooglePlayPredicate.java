package unnamed;

import com.lanvalin.adboost.Fragments.NewAdSetFragment;

import java.util.function.Predicate;

public final class GooglePlayPredicate implements Predicate {
    public static final GooglePlayPredicate INSTANCE = new GooglePlayPredicate();

    @Override
    public final boolean test(Object stage) {
        String value = (String) stage;
        int stateCode = NewAdSetFragment.stateCode;
        return value.equals("google_play");
    }
}
