/*
 * Adapts FailureListener to AdAccountSaver.HourCountersListener: onFailure forwards the exception
 * unchanged and passes false as the second argument.
 */
package unnamed;

/** Failure of PageSearchFragment's write of the hour call count alone (isBothUpdated false). */
public final class HourCountFailureListener implements FailureListener {
    public final AdAccountSaver.HourCountersListener listener;

    public HourCountFailureListener(AdAccountSaver.HourCountersListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Exception e) {
        listener.onError(e, false);
    }
}
