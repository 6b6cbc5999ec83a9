/*
 * Finds and prunes the per-pack version folders under the app's files directory. getDirectories
 * lists each pack folder under the root. deleteFile then removes every version folder except the
 * newest one getVersion finds, and it leaves any stale.tmp marker in place. getVersion skips names
 * that are not numbers, so other files never count as versions. deleteRecursively removes each
 * folder depth first.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * Play Core's asset pack storage: files/assetpacks/&lt;pack&gt;/&lt;app version code&gt;/&lt;pack
 * version&gt;/... under the app's files directory. {@link StaleCacheCleaner} prunes it.
 */
public final class CacheDirectory {
    public static final TaggedLogger LOGGER = new TaggedLogger("AssetPackStorage");
    public final Context context;
    public final AppVersionProvider versionCodeSource;

    public CacheDirectory(Context context, AppVersionProvider versionCodeSource) {
        this.context = context;
        this.versionCodeSource = versionCodeSource;
    }

    public final File getRoot() {
        return new File(context.getFilesDir(), "assetpacks");
    }

    /** The directory of each pack in storage. */
    public final ArrayList<File> getDirectories() {
        ArrayList<File> directories = new ArrayList<>();
        File[] files = getRoot().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    directories.add(file);
                }
            }
        }
        return directories;
    }

    /**
     * Keeps only the newest version held in the directory (and a staleness marker); every older
     * version directory is deleted with all it holds.
     */
    public static void deleteFile(File directory) {
        File[] files = directory.listFiles();
        // There is nothing to prune when the directory can't be listed, is empty or holds a single
        // entry.
        if (files == null || files.length <= 1) {
            return;
        }
        // Markers are counted here (skipStale false), so the newest version is kept even when it
        // is marked stale. Example: entries 3, 7 and stale.tmp keep 7 and stale.tmp and delete 3.
        // When no entry is numeric, newest is -1 and every entry except stale.tmp is removed.
        long newest = getVersion(directory, false);
        for (File file : files) {
            if (!file.getName().equals(String.valueOf(newest)) && !file.getName().equals("stale.tmp")) {
                deleteRecursively(file);
            }
        }
    }

    /**
     * The highest version among the directory's numbered entries, or -1 when it has none; with
     * skipStale, versions holding a staleness marker are not counted.
     */
    public static long getVersion(File directory, boolean skipStale) {
        long newest = -1;
        File[] files = directory.listFiles();
        if (files == null) {
            return newest;
        }
        for (File file : files) {
            long version;
            try {
                version = Long.parseLong(file.getName());
            } catch (NumberFormatException e) {
                continue;
            }
            // With skipStale, a version whose folder holds stale.tmp is passed over; for example,
            // 5 and a stale 9 give 5.
            if (skipStale && new File(file, "stale.tmp").exists()) {
                continue;
            }
            newest = Math.max(newest, version);
        }
        return newest;
    }

    /**
     * Children are deleted before their parent, because File.delete fails on a non-empty
     * directory. Any failed deletion makes the result false, but the walk still goes on through
     * the rest.
     */
    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        boolean deleted = true;
        if (children != null) {
            for (File child : children) {
                deleted &= deleteRecursively(child);
            }
        }
        return file.delete() && deleted;
    }
}
