/*
 * Declares abstract accessors only; the component implementation supplies them. The static tag is
 * created once when the class loads and is shared by all users.
 */
package unnamed;

/**
 * Dagger component of the in-app messaging SDK: hands out the measurement, its dependency and the
 * injected service. Registered with the Firebase app under its tag.
 */
public abstract class AppComponent {
    public static final ComponentTag tag = new ComponentTag("fire-fiam");

    public abstract com.google.firebase.analytics.connector.AnalyticsConnector getMeasurement();

    public abstract ComponentDependency dependency();

    public abstract InjectedService getInjectedService();
}
