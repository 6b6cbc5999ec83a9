/*
 * Adapts SuccessListener2 to AdAccountSaver.PageCountersListener: the write's result object is
 * ignored, and onSuccess is called with the fixed code 3.
 */
package unnamed;

/** Success of PageSearchFragment's write of the hour search time and both counters: reports condition 3. */
public final class HourTimeCountersSuccessListener implements SuccessListener2 {
    public final AdAccountSaver.PageCountersListener listener;

    public HourTimeCountersSuccessListener(AdAccountSaver.PageCountersListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        listener.onSuccess(3);
    }
}
