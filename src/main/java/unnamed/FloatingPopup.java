/*
 * Exposes only the root view of the message window on screen.
 */
package unnamed;

import android.view.View;

/**
 * The in-app message window on screen: the view it shows.
 */
public interface FloatingPopup {
    View getView();
}
