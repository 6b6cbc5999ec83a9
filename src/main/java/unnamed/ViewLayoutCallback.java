/*
 * Callback that receives a view's new bounds, its old left edge and old scroll values.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutCallback extends NestedScrollHost {
    void onViewLayout(View view, int newLeft, int newTop, int newRight,
                      int newBottom, int oldLeft,
                      int[] oldScrollValues);
}
