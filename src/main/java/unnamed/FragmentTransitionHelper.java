/*
 * Declares only a nested callback type; the transition code reports through it and passes back the
 * same CancellationSignal it started with.
 */
package unnamed;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;

/**
 * Holds the callback a fragment transition reports to (androidx FragmentTransition.Callback, which
 * is package-private in the fragment library).
 */
public class FragmentTransitionHelper {

    /**
     * Told when the transition of a fragment is complete; the signal is the one handed out when
     * the transition started.
     */
    public interface Callback {
        void onComplete(Fragment fragment, CancellationSignal signal);
    }
}
