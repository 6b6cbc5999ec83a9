/*
 * Abstract access to child views by index and to whether the host is attached.
 */
package unnamed;

import android.view.View;

public abstract class ChildViewHost {
    public abstract View getChildView(int i);

    public abstract boolean isAttached();
}
