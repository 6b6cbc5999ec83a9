/*
 * Gives AdSetFragment's adapter the AdSetListener behaviour unchanged and adds nothing of its own.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.AdSetFragment;

/** The listener AdSetFragment gives its AdSetAdapter. */
public final class AdSetClickListener extends AdSetListener {
    public AdSetClickListener(AdSetFragment fragment) {
        super(fragment);
    }
}
