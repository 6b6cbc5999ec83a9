package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Runs a transition callback dispatch for one fragment when it is posted or run later.
 */
public class FragmentCallbackRunnable implements Runnable {

    public final FragmentTransitionHelper.Callback callback;

    public final Fragment fragment;

    public final CancelSignal arg;

    public FragmentCallbackRunnable(FragmentTransitionHelper.Callback callback, Fragment fragment, CancelSignal arg) {
        this.callback = callback;
        this.fragment = fragment;
        this.arg = arg;
    }

    /**
     * The cast throws ClassCastException unless callback is a TransitionCallback.
     */
    @Override
    public void run() {
        ((TransitionCallback) callback).dispatch(fragment, arg);
    }
}
