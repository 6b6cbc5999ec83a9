/*
 * Holds one Context, set once at construction.
 */
package unnamed;

import android.content.Context;

/** Where Gservices settings are read: the context whose content resolver asks the provider. */
public final class SettingsSource {

    public final Context context;

    public SettingsSource(Context context) {
        this.context = context;
    }
}
