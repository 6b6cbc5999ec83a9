/*
 * Renames views through a map: each view in the list gets the name that names maps its current
 * transition name to.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class TransitionNameRestorer implements Runnable {
    public final ArrayList nonExistentViews;
    public final Map names;

    public TransitionNameRestorer(ViewTransitionImpl viewTransitionImpl, ArrayList arrayList, Map map) {
        this.nonExistentViews = arrayList;
        this.names = map;
    }

    @Override
    public void run() {
        // The size is read once, so the list must not change while this runs.
        int size = this.nonExistentViews.size();
        for (int i = 0; i < size; i++) {
            View view = (View) this.nonExistentViews.get(i);
            AtomicInteger atomicInteger = ViewSupport.nextGeneratedId;
            String transitionName = ViewSupport.Api21Methods.getTransitionName(view);
            // A current name with no key in names gets whatever get returns for a missing key,
            // which for a HashMap is null and clears the name.
            ViewSupport.Api21Methods.setTransitionName(view, (String) this.names.get(transitionName));
        }
    }
}
