/*
 * Finds the checked chip and reads its label. It then looks for the outcome curve whose spend,
 * divided by 100, matches that label, and fills the three spend fields from that curve.
 */
package unnamed;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lanvalin.adboost.BottomSheet.StatsBottomSheet;
import com.lanvalin.adboost.Models.OutcomeCurveModel;

/**
 * A spend chip of StatsBottomSheet was checked: the impressions, reach and actions of the outcome
 * curve point with that spend (the chip shows spend / 100) are written to the spend fields.
 */
public final class SpendChipCheckedListener implements ChipGroup.OnCheckedChangeListener {
    public final StatsBottomSheet sheet;

    public SpendChipCheckedListener(StatsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        // NO_ID arrives when the group's check is cleared. A null outcomeCurves means there is
        // nothing to match yet.
        if (checkedId == View.NO_ID || sheet.outcomeCurves == null) {
            return;
        }
        Chip chip = group.findViewById(checkedId);
        String spend = chip.getText().toString();
        for (OutcomeCurveModel curve : sheet.outcomeCurves) {
            // Matching is on exact text: a spend of 1250 gives "12.5" and 1200 gives "12.0", and
            // the chip label must equal it. The first match wins; with no match the fields keep
            // their old values.
            if (String.valueOf(curve.getSpend() / 100.0).equals(spend)) {
                sheet.impression_value_spend.setText(UserSessionManager.formatCompactCountNoSpace(curve.getImpressions()));
                sheet.reach_value_spend.setText(UserSessionManager.formatCompactCountNoSpace(curve.getReach()));
                sheet.action_value_spend.setText(UserSessionManager.formatCompactCountNoSpace(curve.getActions()));
                return;
            }
        }
    }
}
