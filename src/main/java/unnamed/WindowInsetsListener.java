package unnamed;

import androidx.core.view.WindowInsetsCompat;


import android.view.View;

public interface WindowInsetsListener {

    /**
     * Called with the view, its insets and its initial padding.
     */
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, InitialPadding initialPadding);
}
