/*
 * Adapts SuccessListener2 to AdAccountSaver.HourCountersListener: the result object is ignored,
 * and onSuccess(true) is called every time.
 */
package unnamed;

/** Success of PageSearchFragment's write of the hour search time with the hour call count (isBothUpdated true). */
public final class HourTimeCountSuccessListener implements SuccessListener2 {
    public final AdAccountSaver.HourCountersListener listener;

    public HourTimeCountSuccessListener(AdAccountSaver.HourCountersListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        listener.onSuccess(true);
    }
}
