package unnamed;

import com.lanvalin.adboost.Fragments.SplitTestCreateFragment;

import java.util.function.Predicate;

public final class ItunesSourcePredicate implements Predicate {
    public static final ItunesSourcePredicate INSTANCE = new ItunesSourcePredicate();

    @Override
    public final boolean test(Object interestPageModel) {
        String source = (String) interestPageModel;
        int initState = SplitTestCreateFragment.initState;
        return source.equals("itunes");
    }
}
