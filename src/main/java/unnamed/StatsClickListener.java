/*
 * Click handler for an ad set row's stats button. It collects the ad set's id, name, optimization
 * goal and status, plus the account, campaign and objective from the hosting AdSetFragment. It
 * logs a stats_button_adSet_existing event to two trackers and then opens a StatsBottomSheet for
 * that ad set through the parent fragment manager.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.lanvalin.adboost.Adapters.AdSetAdapter;
import com.lanvalin.adboost.BottomSheet.StatsBottomSheet;
import com.lanvalin.adboost.Fragments.AdSetFragment;
import com.lanvalin.adboost.Models.AdSetModel;

public final class StatsClickListener implements View.OnClickListener {
    public final AdSetAdapter adapter;
    public final AdSetModel model;

    public StatsClickListener(AdSetAdapter adapter, AdSetModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        AdSetFragment adSetFragment = adapter.listener.fragment;
        FirebaseEventLogger analyticsHelper = adSetFragment.analytics;
        String id = model.getId();
        String name = model.getName();
        String accountId = adSetFragment.adAccount.getId();
        String campaignId = adSetFragment.campaign.getId();
        String objective = adSetFragment.campaign.getObjective();
        String optimizationGoal = model.getOptimization_goal();
        String status = model.getStatus();
        // Report the click to both event sinks.
        Bundle params = analyticsHelper.buildAdSetBundle(id, name, accountId, campaignId, objective, optimizationGoal, null);
        analyticsHelper.analytics.logEvent("stats_button_adSet_existing", params);
        AdsEventTracker tracker = analyticsHelper.facebookEvents;
        Bundle trackerParams = tracker.buildAdSetBundle(id, name, accountId, campaignId, objective, optimizationGoal, status);
        tracker.logger.logger.logEvent("stats_button_adSet_existing", trackerParams);
        StatsBottomSheet fragment = new StatsBottomSheet();
        // Fragment arguments carry the ad set id and viaTargeting false to the sheet and are kept
        // if the fragment is recreated.
        Bundle args = new Bundle();
        args.putBoolean("viaTargeting", false);
        args.putString("adset_id", model.getId());
        fragment.setArguments(args);
        // The tag lets the sheet that is shown be looked up in the fragment manager later.
        fragment.show(adSetFragment.getParentFragmentManager(), "ad_set_stats_fragment_tag");
    }
}
