package unnamed;

import com.lanvalin.adboost.Fragments.CampaignFragment;

/**
 * Runs once CampaignFragment's list has had time to scroll back to scrollPosition: the loading
 * dialog closes, the position is cleared so a later showCampaigns does not scroll again, and the
 * postponed enter transition starts.
 */
public final class DismissProgressRunnable implements Runnable {

    public final CampaignFragment fragment;

    public DismissProgressRunnable(CampaignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.loadingDialog.dismiss();
        this.fragment.scrollPosition = 0;
        this.fragment.startPostponedEnterTransition();
    }
}
