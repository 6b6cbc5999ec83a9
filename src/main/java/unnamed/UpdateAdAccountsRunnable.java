package unnamed;

import com.lanvalin.adboost.Fragments.AdAccountFragment;

import java.util.Objects;

public final class UpdateAdAccountsRunnable implements Runnable {
    public final AdAccountFragment fragment;

    @Override
    public final void run() {
        AdAccountFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        fragment.adAccounts = UserSessionManager.currentUser.getAdAccounts();
        if (fragment.adAccounts == null || fragment.adAccounts.isEmpty()) {
            fragment.recycler_view.setVisibility(8);
            fragment.shimmer_loading.c();
            fragment.shimmer_loading.setVisibility(8);
            fragment.search_not_found_art.setVisibility(0);
            return;
        }
        fragment.search_not_found_art.setVisibility(8);
        fragment.shimmer_loading.c();
        fragment.shimmer_loading.setVisibility(8);
        fragment.recycler_view.setVisibility(0);
        fragment.setAccounts(fragment.adAccounts);
    }

    public UpdateAdAccountsRunnable(AdAccountFragment fragment) {
        this.fragment = fragment;
    }
}
