/*
 * Pairs an origin label with a Clock; a Clock can be passed in, and the one-argument constructor
 * uses the Play services DefaultClock.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/** What a container's events are logged under: their origin and the clock that stamps them. */
public final class ServerContext {

    public final String origin;
    public final Clock clock;

    public ServerContext(String origin) {
        this(origin, DefaultClock.getInstance());
    }

    public ServerContext(String origin, Clock clock) {
        this.origin = origin;
        this.clock = clock;
    }

    /** The current time in milliseconds. */
    public long timestamp() {
        // Delegates to the held clock; with DefaultClock this is wall-clock epoch milliseconds.
        return clock.currentTimeMillis();
    }
}
