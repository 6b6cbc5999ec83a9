/*
 * Counts content changes by atomically incrementing the shared ConfigFlag.counter; with no
 * Handler, onChange runs on whatever thread delivers the notification.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public ContentChangeObserver() {
        super((Handler) null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        ConfigFlag.counter.incrementAndGet();
    }
}
