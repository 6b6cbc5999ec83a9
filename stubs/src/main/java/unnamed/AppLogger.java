package unnamed;

/** Stands in for Firebase Crashlytics, under the name some callers use (see CrashReporter). */
public class AppLogger extends CrashReporter {
    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger getInstance() {
        return INSTANCE;
    }
}
