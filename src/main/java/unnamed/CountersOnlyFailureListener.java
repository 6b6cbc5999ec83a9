/*
 * Turns a failure into the page counters listener's onError, passing the exception with the fixed
 * condition 1.
 */
package unnamed;

/** Failure of PageSearchFragment's write of both counters: reports it with condition 1. */
public final class CountersOnlyFailureListener implements FailureListener {
    public final AdAccountSaver.PageCountersListener listener;

    public CountersOnlyFailureListener(AdAccountSaver.PageCountersListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Exception e) {
        listener.onError(e, 1);
    }
}
