/*
 * Passes the task's exception unchanged to the held PageCountersListener's onError, with no retry
 * or logging here.
 */
package unnamed;

/** Failure of PageSearchFragment's write of the day search time and both counters: reports it with condition 2. */
public final class DayTimeCountersFailureListener implements FailureListener {
    public final AdAccountSaver.PageCountersListener listener;

    public DayTimeCountersFailureListener(AdAccountSaver.PageCountersListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Exception e) {
        // The code 2 is the same one the success listener reports, so both outcomes of this write
        // carry it.
        listener.onError(e, 2);
    }
}
