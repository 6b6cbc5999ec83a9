/*
 * Receives the three outcomes of a targeting estimate request and updates a StatsBottomSheet: an
 * estimate stores its daily outcome curve on the sheet and then fills the sheet's stats.
 */
package unnamed;

import android.util.Log;

import com.lanvalin.adboost.BottomSheet.StatsBottomSheet;
import com.lanvalin.adboost.Models.AdSetStatsModel;

/**
 * StatsBottomSheet's answer to the delivery estimate of a targeting spec (targeting mode): the
 * estimate fills the sheet and its outcome curve backs the spend chips; no estimate or a failure
 * leaves NA everywhere.
 */
public final class TargetingEstimateCallback {
    public final StatsBottomSheet sheet;

    public TargetingEstimateCallback(StatsBottomSheet sheet) {
        this.sheet = sheet;
    }

    public final void onEstimate(AdSetStatsModel statsModel) {
        sheet.outcomeCurves = statsModel.getDaily_outcomes_curve();
        StatsBottomSheet.populateStats(sheet, statsModel);
    }

    public final void onNoEstimate() {
        sheet.showNoData();
    }

    /**
     * The error is logged with its stack trace and then handled the same way as a missing
     * estimate.
     */
    public final void onError(Exception error) {
        Log.e("Fb Targeting Estimate", "failed", error);
        sheet.showNoData();
    }
}
