package unnamed;

import com.lanvalin.adboost.Fragments.CampaignFragment;

public final class DismissProgressRunnable implements Runnable {

    public final CampaignFragment.Listener listener;

    public DismissProgressRunnable(CampaignFragment.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.fragment.progressDialog.dismiss();
        this.listener.fragment.onPagesReady();
    }
}
