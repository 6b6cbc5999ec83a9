/*
 * Changes three fields of the fragment directly when run, so progressDialog must already exist and
 * the runnable must run on the main thread.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.SplitTestAdFragment;

/**
 * Runs once SplitTestAdFragment's ad list has had time to scroll back to scrollPosition: the
 * loading dialog closes, the position is cleared, and the postponed enter transition starts.
 */
public final class DelayedScrollRunnable implements Runnable {
    public final SplitTestAdFragment fragment;

    public DelayedScrollRunnable(SplitTestAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The dialog is dismissed first, so it is gone before the enter transition starts.
        this.fragment.progressDialog.dismiss();
        this.fragment.scrollPosition = 0;
        this.fragment.startPostponedEnterTransition();
    }
}
