package unnamed;

import android.os.Bundle;
import android.view.View;

import com.lanvalin.adboost.Adapters.AdSetAdapter;
import com.lanvalin.adboost.BottomSheet.StatsBottomSheet;
import com.lanvalin.adboost.Fragments.AdSetFragment;
import com.lanvalin.adboost.Models.AdSetModel;

/**
 * Click handler for an ad set's stats button. It logs the click to two analytics sinks, then opens
 * the stats sheet for that ad set.
 */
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
        AnalyticsHelper analyticsHelper = adSetFragment.analyticsHelper;
        String id = model.getId();
        String name = model.getName();
        String accountId = adSetFragment.adAccount.getId();
        String campaignId = adSetFragment.campaign.getId();
        String objective = adSetFragment.campaign.getObjective();
        String optimizationGoal = model.getOptimization_goal();
        String status = model.getStatus();
        // Report the click to both event sinks.
        Bundle params = analyticsHelper.buildEventParams(id, name, accountId, campaignId, objective, optimizationGoal, null);
        // Both sinks use the same event name, so keep them in step when renaming it.
        analyticsHelper.eventLogger.logEvent("stats_button_adSet_existing", params);
        EventTracker tracker = analyticsHelper.eventTracker;
        Bundle trackerParams = tracker.buildEventParams(id, name, accountId, campaignId, objective, optimizationGoal, status);
        tracker.sink.client.logEvent("stats_button_adSet_existing", trackerParams);
        StatsBottomSheet fragment = new StatsBottomSheet();
        Bundle args = new Bundle();
        // The arguments give the sheet the ad set id and mark it as not opened via targeting.
        args.putBoolean("viaTargeting", false);
        args.putString("adset_id", model.getId());
        fragment.z0(args);
        fragment.N0(adSetFragment.m(), "ad_set_stats_fragment_tag");
    }
}
