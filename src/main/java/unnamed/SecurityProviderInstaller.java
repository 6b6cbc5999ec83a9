/*
 * Keeps the application as a Context for later security provider installation; this class only
 * stores it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The in-app messaging SDK's security provider installer: holds the application and installs the
 * Play services security provider before network calls.
 */
public class SecurityProviderInstaller {
    public final Context context;

    public SecurityProviderInstaller(Application application) {
        // An Application is itself a Context, so it is stored as is and lives as long as the
        // process.
        this.context = application;
    }
}
