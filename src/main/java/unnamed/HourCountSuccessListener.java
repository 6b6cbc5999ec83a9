/*
 * Adapts SuccessListener2 to AdAccountSaver.HourCountersListener: the result object is ignored,
 * and onSuccess(false) is called every time.
 */
package unnamed;

/** Success of PageSearchFragment's write of the hour call count alone (isBothUpdated false). */
public final class HourCountSuccessListener implements SuccessListener2 {
    public final AdAccountSaver.HourCountersListener listener;

    public HourCountSuccessListener(AdAccountSaver.HourCountersListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        listener.onSuccess(false);
    }
}
