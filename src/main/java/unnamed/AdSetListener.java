/*
 * Abstract base that stores one AdSetFragment, set once in the constructor and never replaced. It
 * declares no methods of its own.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.AdSetFragment;

/** AdSetAdapter's link back to its screen; the row listeners reach the fragment through it. */
public abstract class AdSetListener {
    public final AdSetFragment fragment;

    public AdSetListener(AdSetFragment fragment) {
        this.fragment = fragment;
    }
}
