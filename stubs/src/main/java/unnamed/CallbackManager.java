package unnamed;

import android.content.Intent;

/**
 * Stands in for the Facebook SDK's CallbackManager: the activity hands its activity results to
 * it, and it passes each to the callback registered for that request code.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
