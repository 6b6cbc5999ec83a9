/*
 * Receives the result of a delivery estimate for StatsBottomSheet and either fills the sheet or
 * marks it as having no data.
 */
package unnamed;

import android.util.Log;

import com.lanvalin.adboost.BottomSheet.StatsBottomSheet;
import com.lanvalin.adboost.Models.AdSetStatsModel;

/**
 * StatsBottomSheet's delivery estimate of an existing ad set: the stats fill the sheet, or the
 * sheet shows it has no data (no estimate, or the request failed).
 */
public final class AdSetEstimateCallback {
    public final StatsBottomSheet sheet;

    public AdSetEstimateCallback(StatsBottomSheet sheet) {
        this.sheet = sheet;
    }

    public final void onEstimate(AdSetStatsModel statsModel) {
        // The outcome curve is stored on the sheet before populateStats runs, so it is in place
        // when the sheet is filled.
        sheet.outcomeCurves = statsModel.getDaily_outcomes_curve();
        StatsBottomSheet.populateStats(sheet, statsModel);
    }

    public final void onNoEstimate() {
        sheet.showNoData();
    }

    /**
     * A failure is logged and then handled the same way as an empty estimate.
     */
    public final void onError(Exception error) {
        Log.e("Fb Ad Set Estimate", "failed", error);
        sheet.showNoData();
    }
}
