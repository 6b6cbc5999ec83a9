/*
 * Sends in-app message events to analytics. Each event carries the campaign id, name and time in
 * seconds, and can also set a user property naming that campaign. Without analytics nothing is
 * sent; only a warning is logged.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * Logs in-app message events (impressions, clicks, dismissals) to analytics under the "fiam"
 * origin, and holds the installations and the listeners told of the events.
 */
public class MetricsLogger {
    public final InstallationIds installations;
    public final ListenerManager listenerManager;
    public final AnalyticsConnector analytics;

    public MetricsLogger(InstallationIds installations, ListenerManager listenerManager, AnalyticsConnector analytics) {
        this.installations = installations;
        this.listenerManager = listenerManager;
        this.analytics = analytics;
    }

    /**
     * Logs one event of the message's campaign; a user-property event also marks the campaign as
     * the last one the user engaged with.
     */
    public void logEvent(InAppMessageData message, String eventName, boolean updateUserProperty) {
        InAppMessageData.CampaignMetadata campaign = message.campaignMetadata;
        Bundle params = new Bundle();
        params.putString("_nmid", campaign.campaignId);
        params.putString("_nmn", campaign.campaignName);
        // Milliseconds are divided by 1000 with truncation, e.g. 5,999 ms gives 5.
        params.putLong("_ndt", System.currentTimeMillis() / 1000L);
        // This is logged before the analytics check, so the debug line appears even when the event
        // is dropped.
        DebugLog.logDebug("Sending event=" + eventName + " params=" + params);
        if (analytics == null) {
            DebugLog.warn("Unable to log event: analytics library is missing");
            return;
        }
        analytics.logEvent("fiam", eventName, params);
        if (updateUserProperty) {
            // The value is the campaign id behind a "fiam:" prefix, e.g. campaign 42 gives
            // "fiam:42".
            analytics.setUserProperty("fiam", "_ln", "fiam:" + campaign.campaignId);
        }
    }
}
