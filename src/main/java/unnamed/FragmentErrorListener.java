package unnamed;


/**
 * Failure of PageSearchFragment's write of both search times and both counters: reported to the
 * fragment's counters listener with condition 4.
 */
public final class FragmentErrorListener implements FailureListener {

    @Override
    public final void onFailure(Exception e) {
        fragmentCallback.onError(e, 4);
    }

    public FragmentErrorListener(AdAccountSaver.PageCountersListener callback) {
        this.fragmentCallback = callback;
    }

    public final AdAccountSaver.PageCountersListener fragmentCallback;
}
