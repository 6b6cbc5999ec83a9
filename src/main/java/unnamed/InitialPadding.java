/*
 * Records a view's four padding values as start, top, end and bottom, copies them, and writes them
 * back with relative padding.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * A view's padding as it was before any insets were applied (start, top, end, bottom).
 */
public class InitialPadding {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public InitialPadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    /**
     * Copies the four ints, so changing one copy leaves the other unchanged.
     */
    public InitialPadding(InitialPadding other) {
        this(other.start, other.top, other.end, other.bottom);
    }

    /** Puts this padding back on the view, honouring its layout direction. */
    public void applyToView(View view) {
        // In a right-to-left layout, start lands on the right edge.
        ViewCompat.setPaddingRelative(view, start, top, end, bottom);
    }
}
