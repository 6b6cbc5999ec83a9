/*
 * Whatever the subscription check reports (updated, invoice created or unchanged), the fragment's
 * pending click runs when okPressed is set. Only an update also shows a refreshed snackbar.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.CopyAdsFragment;
import com.lanvalin.adboost.R;

/**
 * CopyAdsFragment's subscription check: once it is done the clicked action runs, when okPressed
 * asked for it.
 */
public final class CopyAdsSubscriptionCallback implements SubscriptionCallback {
    public final CopyAdsFragment fragment;
    public final boolean okPressed;
    public final String whichClick;

    public CopyAdsSubscriptionCallback(CopyAdsFragment fragment, boolean okPressed, String whichClick) {
        this.fragment = fragment;
        this.okPressed = okPressed;
        this.whichClick = whichClick;
    }

    @Override
    public final void onUpdated(boolean adAccReset, boolean listsReset) {
        // The reset flags are not looked at; every update shows the same message.
        fragment.showSnackbar(fragment.getString(R.string.refreshed));
        if (okPressed) {
            fragment.handleButtonClick(whichClick);
        }
    }

    @Override
    public final void onInvoiceCreated() {
        if (okPressed) {
            fragment.handleButtonClick(whichClick);
        }
    }

    @Override
    public final void onUnchanged() {
        if (okPressed) {
            fragment.handleButtonClick(whichClick);
        }
    }
}
