package unnamed;

import com.lanvalin.adboost.Fragments.AdAccountFragment;

/**
 * Runs once AdAccountFragment's list has had time to scroll back to scrollPosition: the loading
 * dialog closes and the postponed enter transition starts.
 */
public final class DismissProgressDialog implements Runnable {

    public final AdAccountFragment fragment;

    public DismissProgressDialog(AdAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.loadingDialog.dismiss();
        this.fragment.startPostponedEnterTransition();
    }
}
