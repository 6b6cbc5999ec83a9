package unnamed;

import android.os.Bundle;

public class AnalyticsEventLogger implements EventLogger {
    public final ComponentValue analytics;

    public AnalyticsEventLogger(ComponentValue analytics) {
        this.analytics = analytics;
    }

    @Override
    public void logEvent(String eventName, Bundle params) {
        // Every event goes out under the fixed tag "clx", with name and params passed unchanged.
        analytics.logEvent("clx", eventName, params);
    }
}
