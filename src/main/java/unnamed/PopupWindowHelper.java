/*
 * Popup helpers: measure how far an activity's visible frame is inset from the physical screen
 * edges, and tell whether the FloatingPopup's view is shown.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.WindowManager;

public class PopupWindowHelper {
    public FloatingPopup popupWindow;

    public final Rect getVisibleFrameInsets(Activity activity) {
        Rect rect = new Rect();
        Rect rect2 = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect2);
        Point point = new Point();
        // getRealSize counts the full display, including system bars, so space outside the visible
        // frame shows up as insets.
        getWindowManager(activity).getDefaultDisplay().getRealSize(point);
        rect.top = rect2.top;
        rect.left = rect2.left;
        // Right and bottom are gaps from the screen edge; a 1080x2340 screen with frame right 1080
        // and bottom 2214 gives right 0 and bottom 126, while top and left are the frame's own
        // offsets.
        rect.right = point.x - rect2.right;
        rect.bottom = point.y - rect2.bottom;
        return rect;
    }

    public final WindowManager getWindowManager(Activity activity) {
        return (WindowManager) activity.getSystemService("window");
    }

    public boolean isPopupShown() {
        FloatingPopup popup = this.popupWindow;
        // With no popup assigned, this reports not shown instead of failing.
        if (popup == null) {
            return false;
        }
        return popup.getView().isShown();
    }
}
