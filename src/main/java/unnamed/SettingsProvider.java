/*
 * initialize reports whether flags can be read and, the first time they can, registers one
 * observer on the namespace URI. The method is synchronized, so concurrent calls register only
 * once.
 */
package unnamed;

import android.content.Context;

/**
 * Sets up the measurement flags' sources: once flags can read (see {@link ConfigFlag#init}), a
 * {@link ContentChangeObserver} on the namespace's phenotype URI makes them read again when it
 * changes.
 */
public final class SettingsProvider implements ConfigValues {

    public static final ConfigNamespace NAMESPACE = ConfigNamespace.of("com.google.android.gms.measurement");
    private boolean observing;

    @Override
    public synchronized boolean initialize() {
        FlagsBase flags = ConfigFlag.context;
        // With no flag context yet, nothing is registered and false is returned, so a later call
        // tries again.
        if (flags == null) {
            return false;
        }
        if (!observing) {
            Context context = flags.getContext();
            try {
                context.getContentResolver().registerContentObserver(NAMESPACE.contentUri(), false, new ContentChangeObserver());
                // The flag is set only after registration succeeds, so a SecurityException leaves
                // observing false and the next call retries.
                observing = true;
            } catch (SecurityException e) {
                return false;
            }
        }
        return true;
    }
}
