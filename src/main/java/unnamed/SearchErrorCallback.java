package unnamed;

/**
 * Failure of PageSearchFragment's write of the hour search time with the hour call count: reported
 * to the fragment's hour-counters listener with isBothUpdated true.
 */
public final class SearchErrorCallback implements FailureListener {
	public final AdAccountSaver.HourCountersListener listener;

	@Override
	public final void onFailure(Exception exc) {
		listener.onError(exc, true);
	}

	public SearchErrorCallback(AdAccountSaver.HourCountersListener failureCallback) {
		listener = failureCallback;
	}
}
