/*
 * Immutable holder for three strings, set once in the constructor and read through public final
 * fields.
 */
package unnamed;

/** The static data of a Crashlytics session passed to the native component: app, OS, device. */
public final class PayloadData {

    public final String appData;
    public final String osData;
    public final String deviceData;

    public PayloadData(String appData, String osData, String deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }
}
