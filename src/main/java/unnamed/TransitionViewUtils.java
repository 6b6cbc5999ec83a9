/*
 * Static forwarders to View methods. setTransitionVisibility goes through the shared Impl
 * instance, while setLeftTopRightBottom calls the View directly.
 */
package unnamed;

import android.view.View;

/**
 * View calls transitions need; on the platform (API 29+) they are public View methods.
 */
public final class TransitionViewUtils {

    /** The implementation for this platform. */
    public static final Impl impl = new Impl();

    private TransitionViewUtils() {
    }

    public static class Impl {
        /** Changes the view's visibility for drawing only, without a layout or a listener call. */
        public void setTransitionVisibility(View view, int visibility) {
            view.setTransitionVisibility(visibility);
        }
    }

    /**
     * Sets all four bounds in one call without requesting a layout. It is meant for animations,
     * because the next layout sets the bounds again.
     */
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
