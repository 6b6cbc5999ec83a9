/*
 * Lazily reads and caches the app's own versionCode from PackageManager. The synchronized getter
 * keeps concurrent first calls from racing; if the lookup fails, -1 is returned and the next call
 * tries again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersionProvider {
    public static final TaggedLogger LOG = new TaggedLogger("PackageStateCache");
    public final Context context;
    /**
     * -1 means not read yet; a successful lookup replaces it.
     */
    public int versionCode = -1;

    public AppVersionProvider(Context context) {
        this.context = context;
    }

    public final synchronized int getVersionCode() {
        if (this.versionCode == -1) {
            try {
                String packageName = this.context.getPackageName();
                this.versionCode = this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                LOG.error("The current version of the app could not be retrieved");
            }
        }
        return this.versionCode;
    }
}
