/*
 * Adapts FailureListener to AdAccountSaver.PageCountersListener: onFailure forwards the exception
 * unchanged together with the fixed code 3.
 */
package unnamed;

/** Failure of PageSearchFragment's write of the hour search time and both counters: reports it with condition 3. */
public final class HourTimeCountersFailureListener implements FailureListener {
    public final AdAccountSaver.PageCountersListener listener;

    public HourTimeCountersFailureListener(AdAccountSaver.PageCountersListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Exception e) {
        listener.onError(e, 3);
    }
}
