/*
 * Supplies the analytics connector from the app component on each get call, and throws a
 * NullPointerException with the given message when the component returns null.
 */
package unnamed;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.Objects;

public class ComponentProvider3 implements Provider {
    public final AppComponent component;

    public ComponentProvider3(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        AnalyticsConnector analytics = component.getMeasurement();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        return analytics;
    }
}
