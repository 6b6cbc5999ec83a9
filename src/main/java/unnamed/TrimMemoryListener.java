/*
 * Reacts to memory trim requests only at level 20 (TRIM_MEMORY_UI_HIDDEN, the UI is no longer
 * visible) by queueing a TrimMemoryTask on the host's executor. The other callbacks do nothing.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class TrimMemoryListener implements ComponentCallbacks2 {
    public final AppLifecycleHost host;

    public TrimMemoryListener(AppLifecycleHost appLifecycleHost) {
        this.host = appLifecycleHost;
    }

    @Override public final void onConfigurationChanged(Configuration configuration) {}

    @Override public final void onLowMemory() {}

    @Override public final void onTrimMemory(int i) {
        if (i == 20) {
            this.host.executor.execute(new TrimMemoryTask(this));
        }
    }
}
