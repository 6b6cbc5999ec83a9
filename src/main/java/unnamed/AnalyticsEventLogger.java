/*
 * Forwards each event and its parameter bundle to the Firebase analytics connector, always under
 * the fixed origin "clx".
 */
package unnamed;

import android.os.Bundle;
import com.google.firebase.analytics.connector.AnalyticsConnector;

public class AnalyticsEventLogger implements EventLogger {
    public final AnalyticsConnector analytics;

    public AnalyticsEventLogger(AnalyticsConnector analytics) {
        this.analytics = analytics;
    }

    @Override
    public void logEvent(String eventName, Bundle params) {
        analytics.logEvent("clx", eventName, params);
    }
}
