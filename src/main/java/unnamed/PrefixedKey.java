/*
 * An immutable key record whose qualified name joins an optional prefix to the name with an
 * underscore.
 */
package unnamed;

import java.util.Objects;

public final class PrefixedKey {
    public final String name;
    public final String origin;
    public final String prefix;
    public final boolean enabled;
    public final String label;
    public final String suffix;

    // The last argument is not stored; the suffix is always empty.
    public PrefixedKey(String name, String origin, String prefix, boolean enabled, String label, String suffix) {
        // Only the name is checked for null; origin, prefix and label may be null.
        Objects.requireNonNull(name, "null reference");
        this.name = name;
        this.origin = origin;
        this.prefix = prefix;
        this.enabled = enabled;
        this.label = label;
        this.suffix = "";
    }

    public final String getQualifiedName() {
        String str = this.prefix;
        // The builder is sized for the prefix, one separator and the name. For example, prefix
        // "ads" and name "id" give capacity 6 for "ads_id". A null prefix returns the name
        // unchanged.
        return str != null ? AppUiHelpers.appendThreeAndBuild(new StringBuilder(str.length() + 1 + String.valueOf(this.name).length()), str, "_", this.name) : this.name;
    }
}
