package unnamed;

import com.lanvalin.adboost.Fragments.PageSearchFragment;

public final class SearchErrorCallback implements FailureListener {
	public final AdAccountSaver.FailureCallback listener;

	@Override
	public final void onFailure(Exception exc) {
		PageSearchFragment.FailureHandler failureHandler = (PageSearchFragment.FailureHandler) listener;
		failureHandler.onError(exc, true);
	}

	public SearchErrorCallback(AdAccountSaver.FailureCallback failureCallback) {
		listener = failureCallback;
	}
}
