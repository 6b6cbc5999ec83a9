package unnamed;

/** Stands in for Firebase Crashlytics, under the name some callers use (see CrashReporter). */
public class Analytics extends CrashReporter {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }
}
