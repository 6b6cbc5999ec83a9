/*
 * Adds only refresh, which calls the inherited start with the given context and nothing else.
 */
package unnamed;

import android.content.Context;

/**
 * The connectivity helper of ChoosePlanActivity: ConnectivityHelper under this screen's name,
 * started (or kept) by refresh in onCreate and onResume.
 */
public class PlanHelper extends ConnectivityHelper {

    public void refresh(Context context) {
        start(context);
    }
}
