package unnamed;

import com.lanvalin.adboost.Fragments.PageSearchFragment$PagesCallback;

public final class FragmentErrorListener implements FailureListener {

    @Override
    public final void onFailure(Exception e) {
        ((PageSearchFragment$PagesCallback) fragmentCallback).onError(e, 4);
    }

    public FragmentErrorListener(FirebaseRefs.PageCallback callback) {
        this.fragmentCallback = callback;
    }

    public final FirebaseRefs.PageCallback fragmentCallback;
}
