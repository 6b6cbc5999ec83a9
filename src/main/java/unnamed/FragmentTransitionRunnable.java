/*
 * Runnable that carries a transition callback, a fragment and a cancellation signal, so that
 * reporting completion can be queued and delivered later on whichever thread runs it.
 */
package unnamed;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;

public class FragmentTransitionRunnable implements Runnable {
    public final FragmentTransitionHelper.Callback callback;
    public final Fragment fragment;
    public final CancellationSignal transaction;

    public FragmentTransitionRunnable(FragmentTransitionHelper.Callback callback, Fragment fragment, CancellationSignal transaction) {
        this.callback = callback;
        this.fragment = fragment;
        this.transaction = transaction;
    }

    /**
     * Reports the fragment's transition as complete to the callback.
     */
    @Override public void run() {
        callback.onComplete(fragment, transaction);
    }
}
