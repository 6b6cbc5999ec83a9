/*
 * LinearLayoutManager whose smooth scroll to a position runs at a speed fixed in physical distance
 * rather than in pixels, so each inch takes the same time on any screen density.
 */
package unnamed;

import androidx.recyclerview.widget.LinearSmoothScroller;


import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        RecyclerView.SmoothScroller smoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // The returned value is milliseconds per pixel: 100 ms per inch divided by
                        // dots per inch. At 400 dpi that is 0.25 ms per pixel, so 1000 pixels take
                        // about 250 ms.
                        float inchesPerPixel = 100 / (float) displayMetrics.densityDpi;
                        return inchesPerPixel;
                    }

                };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
