package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentTransitionRunnable implements Runnable {
    public final FragmentTransitionHelper.Callback callback;
    public final Fragment fragment;
    public final CancelSignal transaction;

    public FragmentTransitionRunnable(FragmentTransitionHelper.Callback callback, Fragment fragment, CancelSignal transaction) {
        this.callback = callback;
        this.fragment = fragment;
        this.transaction = transaction;
    }

    /**
     * The callback must be a FragmentStateHost.TransitionCallbacks; any other type throws
     * ClassCastException when run.
     */
    @Override public void run() {
        ((FragmentStateHost.TransitionCallbacks) callback).onComplete(fragment, transaction);
    }
}
