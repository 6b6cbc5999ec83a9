/*
 * A value class for a flag namespace name, built only through of, which can turn it into a
 * phenotype content URI.
 */
package unnamed;

import android.net.Uri;

/** The namespace (config package) a set of phenotype flags belongs to. */
public final class ConfigNamespace {

    public final String name;

    private ConfigNamespace(String name) {
        this.name = name;
    }

    public static ConfigNamespace of(String name) {
        return new ConfigNamespace(name);
    }

    /** The phenotype content URI of the namespace. */
    public Uri contentUri() {
        // The name is URI-encoded into one path segment, so characters such as '/' cannot add
        // segments.
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(name));
    }

    @Override
    public String toString() {
        return name;
    }
}
