/*
 * Adapts SuccessListener2 to AdAccountSaver.PageCountersListener: the write's result object is
 * ignored, and onSuccess is called with the fixed code 4.
 */
package unnamed;

/** Success of PageSearchFragment's write of both search times and both counters: reports condition 4. */
public final class HourDayTimeCountersSuccessListener implements SuccessListener2 {
    public final AdAccountSaver.PageCountersListener listener;

    public HourDayTimeCountersSuccessListener(AdAccountSaver.PageCountersListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        listener.onSuccess(4);
    }
}
