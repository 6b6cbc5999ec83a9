package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        RecyclerView.SmoothScroller smoothScroller =
                new PositionSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public float computeSpeed(DisplayMetrics displayMetrics) {
                        float inchesPerPixel = 100 / (float) displayMetrics.densityDpi;
                        return inchesPerPixel;
                    }

                };
        smoothScroller.a = position;
        startSmoothScroll(smoothScroller);
    }
}
