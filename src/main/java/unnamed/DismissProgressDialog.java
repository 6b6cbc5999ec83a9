package unnamed;

import com.lanvalin.adboost.Fragments.AdAccountFragment;

public final class DismissProgressDialog implements Runnable {

    public final AdAccountFragment.Listener listener;

    public DismissProgressDialog(AdAccountFragment.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.fragment.progressDialog.dismiss();
        this.listener.fragment.onPagesReady();
    }
}
