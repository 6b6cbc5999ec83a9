package unnamed;

/**
 * Another name for PrefsHelper (SplashActivity, UserSessionManager): the same store and the same
 * static methods.
 */
public class Prefs extends PrefsHelper {
}
