/*
 * Ignores the write's result object and calls the listener's onSuccess with the fixed condition 1.
 */
package unnamed;

/** Success of PageSearchFragment's write of both counters: reports condition 1. */
public final class CountersOnlySuccessListener implements SuccessListener2 {
    public final AdAccountSaver.PageCountersListener listener;

    public CountersOnlySuccessListener(AdAccountSaver.PageCountersListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        listener.onSuccess(1);
    }
}
