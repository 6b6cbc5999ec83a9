/*
 * Pre-draw hook for a ClockFaceView that waits until the view is shown and then removes itself so
 * it runs once. It sets E to half the view height minus G.t and N. When E changes, it calls j(),
 * copies E into the hand's B and redraws the hand.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.timepicker.ClockFaceView;
import com.google.android.material.timepicker.ClockHandView;

public class ClockFaceLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    public final ClockFaceView faceView;

    public ClockFaceLayoutListener(ClockFaceView clockFaceView) {
        this.faceView = clockFaceView;
    }

    @Override
    public boolean onPreDraw() {
        // While the view is hidden the listener stays registered and the draw goes ahead, so the
        // computation waits for a pass in which the view is shown.
        if (!this.faceView.isShown()) {
            return true;
        }
        this.faceView.getViewTreeObserver().removeOnPreDrawListener(this);
        int height = (this.faceView.getHeight() / 2) - this.faceView.G.t;
        ClockFaceView clockFaceView = this.faceView;
        int i = height - clockFaceView.N;
        // When the result equals the current E, nothing is updated or redrawn.
        if (i != clockFaceView.E) {
            clockFaceView.E = i;
            clockFaceView.j();
            ClockHandView clockHandView = clockFaceView.G;
            clockHandView.B = clockFaceView.E;
            clockHandView.invalidate();
        }
        return true;
    }
}
