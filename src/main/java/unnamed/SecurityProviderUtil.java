/*
 * Passes straight through to Play services ProviderInstaller, so callers can update the security
 * provider through one static method.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

/**
 * Hands on to Play services' ProviderInstaller.
 */
public final class SecurityProviderUtil {
    private SecurityProviderUtil() {}

    public static void installIfNeeded(Context context)
            throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        // The call is synchronous and returns once the provider is installed or already current;
        // both Play services exceptions reach the caller unchanged for it to handle.
        ProviderInstaller.installIfNeeded(context);
    }
}
