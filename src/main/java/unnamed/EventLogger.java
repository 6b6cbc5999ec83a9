/*
 * Implementations receive each event's name together with its parameter bundle.
 */
package unnamed;

import android.os.Bundle;

/** Crash reporting's breadcrumb sink for analytics events (Crashlytics' AnalyticsEventLogger contract). */
public interface EventLogger {
    void logEvent(String eventName, Bundle params);
}
