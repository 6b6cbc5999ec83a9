package unnamed;

import android.view.View;

public interface WindowInsetsListener {

    /**
     * Called with the view, its insets and its initial padding.
     */
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets, InitialPadding initialPadding);
}
