/*
 * Observes content changes and only raises SettingsCache's invalidated flag.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/** Invalidates the {@link SettingsCache} when the Gservices provider changes. */
public final class SettingsObserver extends ContentObserver {

    public SettingsObserver() {
        // With a null Handler, onChange runs on a binder thread, which is why the flag it sets is
        // atomic.
        super((Handler) null);
    }

    @Override
    public void onChange(boolean selfChange) {
        SettingsCache.invalidated.set(true);
    }
}
