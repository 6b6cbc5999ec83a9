package unnamed;

import com.lanvalin.adboost.Fragments.AdAccountFragment;

import java.util.Objects;

public final class UpdateAdAccountsRunnable implements Runnable {
    public final AdAccountFragment fragment;

    @Override
    public final void run() {
        AdAccountFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        fragment.accounts = UserSessionManager.currentUser.getAdAccounts();
        if (fragment.accounts == null || fragment.accounts.isEmpty()) {
            fragment.recycler_view.setVisibility(8);
            fragment.shimmer_loading.cancelAnimation();
            fragment.shimmer_loading.setVisibility(8);
            fragment.search_not_found_art.setVisibility(0);
            return;
        }
        fragment.search_not_found_art.setVisibility(8);
        fragment.shimmer_loading.cancelAnimation();
        fragment.shimmer_loading.setVisibility(8);
        fragment.recycler_view.setVisibility(0);
        fragment.setAccounts(fragment.accounts);
    }

    public UpdateAdAccountsRunnable(AdAccountFragment fragment) {
        this.fragment = fragment;
    }
}
