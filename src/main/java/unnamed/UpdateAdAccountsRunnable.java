/*
 * Refreshes an ad-account fragment from the current user's accounts. It stores the accounts on the
 * fragment, stops and hides the loading shimmer, then shows either the not-found artwork for a
 * null or empty list or the list view filled through setAccounts.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.AdAccountFragment;

import java.util.Objects;
import android.view.View;

public final class UpdateAdAccountsRunnable implements Runnable {
    public final AdAccountFragment fragment;

    @Override
    public final void run() {
        AdAccountFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // UserSessionManager.currentUser must be set; the run also changes views, so it belongs on
        // the main thread.
        fragment.accounts = UserSessionManager.currentUser.getAdAccounts();
        if (fragment.accounts == null || fragment.accounts.isEmpty()) {
            fragment.recycler_view.setVisibility(View.GONE);
            fragment.shimmer_loading.cancelAnimation();
            fragment.shimmer_loading.setVisibility(View.GONE);
            fragment.search_not_found_art.setVisibility(View.VISIBLE);
            return;
        }
        fragment.search_not_found_art.setVisibility(View.GONE);
        fragment.shimmer_loading.cancelAnimation();
        fragment.shimmer_loading.setVisibility(View.GONE);
        fragment.recycler_view.setVisibility(View.VISIBLE);
        fragment.setAccounts(fragment.accounts);
    }

    public UpdateAdAccountsRunnable(AdAccountFragment fragment) {
        this.fragment = fragment;
    }
}
