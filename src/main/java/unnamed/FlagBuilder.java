/*
 * Makes ConfigFlag instances tied to one namespace and name prefix: the boolean overload returns a
 * BooleanFlag, and the long overload returns an anonymous ConfigFlag that parses stored strings.
 * Each flag keeps a reference to this builder.
 */
package unnamed;

import android.util.Log;

/** Makes the phenotype flags of one namespace. */
public final class FlagBuilder {

    public final ConfigNamespace namespace;
    /** Put before each flag's name when it is looked up. */
    public final String prefix;

    public FlagBuilder(ConfigNamespace namespace) {
        // The prefix is empty, so flag names are looked up exactly as given.
        this(namespace, "");
    }

    public FlagBuilder(ConfigNamespace namespace, String prefix) {
        this.namespace = namespace;
        this.prefix = prefix;
    }

    public ConfigFlag<Boolean> createFlag(String name, boolean defaultValue) {
        return new BooleanFlag(this, name, defaultValue);
    }

    public ConfigFlag<Long> createFlag(String name, long defaultValue) {
        return new ConfigFlag<Long>(this, name, defaultValue) {
            @Override
            public Object parseValue(Object raw) {
                try {
                    // raw must be a String, or the cast throws ClassCastException; a non-numeric
                    // or out-of-range string such as "30m" is logged and yields null instead of
                    // throwing.
                    return Long.parseLong((String) raw);
                } catch (NumberFormatException e) {
                    Log.e("PhenotypeFlag", "Invalid long value for " + getName() + ": " + raw);
                    return null;
                }
            }
        };
    }
}
