/*
 * Each flag resolves its value lazily in get and caches it against the global counter. init
 * installs the flag context and bumps the counter, and any bump makes every flag re-read its
 * sources on its next get. Subclasses supply parseValue to turn raw strings into typed values.
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Optional;
import com.google.common.base.Suppliers;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A phenotype flag of the measurement SDK (not served): its value comes from a hermetic override,
 * else from the Gservices setting of its name ({@link SettingLookup}), else its default. The
 * value is cached until {@link #counter} moves (see {@link ContentChangeObserver}).
 */
public abstract class ConfigFlag<T> {

    /** Bumped when the flag sources change; cached values older than it are read again. */
    public static final AtomicInteger counter = new AtomicInteger();

    /** Where flags read their values; until init is called, every flag has its default. */
    public static volatile FlagsBase context;

    public final FlagBuilder builder;
    public final String name;
    public final T defaultValue;
    /**
     * -1 is below any counter value, which starts at 0, so the first get always resolves.
     */
    private volatile int cachedVersion = -1;
    private volatile T cachedValue;

    protected ConfigFlag(FlagBuilder builder, String name, T defaultValue) {
        this.builder = builder;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** Lets the flags read their values through context. */
    public static synchronized void init(Context context) {
        // Prefers the application context; falls back to the one given when that is null.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Replaced only for a new or different context, so a repeated init with the same app
        // context keeps cached values.
        if (ConfigFlag.context == null || !ConfigFlag.context.getContext().equals(app)) {
            ConfigFlag.context = new FlagsContext(app, Suppliers.ofInstance(Optional.<HermeticOverrides>absent()));
            // Bumped after the new context is in place, so flags cached under the old one read
            // again.
            counter.incrementAndGet();
        }
    }

    public final String getName() {
        // The full key is the builder's prefix followed by the flag name.
        return builder.prefix + name;
    }

    /** The typed value of a raw setting, or null (logged) when it can't be parsed. */
    public abstract Object parseValue(Object raw);

    @SuppressWarnings("unchecked")
    public final T get() {
        int version = counter.get();
        // Double-checked: the unlocked check skips locking when the cache is current, and the
        // second check under the lock stops two threads reading the sources for the same version.
        if (cachedVersion < version) {
            synchronized (this) {
                if (cachedVersion < version) {
                    T value = null;
                    // Reads the volatile context once, so one resolution uses a single source even
                    // if init swaps it.
                    FlagsBase flags = context;
                    if (flags != null) {
                        Optional<HermeticOverrides> overrides = flags.getHermeticFileOverrides().get();
                        // A hermetic override, when present, wins over the Gservices setting.
                        String raw = overrides.isPresent() ? overrides.get().get(getName()) : null;
                        if (raw == null) {
                            raw = (String) new SettingLookup(new SettingsSource(flags.getContext()), getName()).get();
                        }
                        if (raw != null) {
                            value = (T) parseValue(raw);
                        }
                    }
                    // A missing or unparsable value falls back to the default, which is then
                    // cached for this version too.
                    cachedValue = value != null ? value : defaultValue;
                    // Set after the value, so a reader that sees the new version also sees its
                    // value.
                    cachedVersion = version;
                }
            }
        }
        return cachedValue;
    }
}
