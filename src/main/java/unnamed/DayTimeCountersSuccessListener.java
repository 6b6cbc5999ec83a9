/*
 * Ignores the task's result and only tells the held PageCountersListener that the write finished.
 */
package unnamed;

/** Success of PageSearchFragment's write of the day search time and both counters: reports condition 2. */
public final class DayTimeCountersSuccessListener implements SuccessListener2 {
    public final AdAccountSaver.PageCountersListener listener;

    public DayTimeCountersSuccessListener(AdAccountSaver.PageCountersListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        // result is unused; the code 2 is the same one the failure listener passes.
        listener.onSuccess(2);
    }
}
