/*
 * The constructor copies the given parameters into a new EventParams, so mutations never change
 * the caller's map; the name can be reassigned but the timestamp is fixed.
 */
package unnamed;

import java.util.Map;

/** The event the script mutations run over: its name, time and parameters. */
public final class EventContext {

    public String name;
    public final long timestamp;
    /** Replaced by MutationRunner with a saved copy when a mutation's changes are discarded. */
    public EventParams params;

    public EventContext(String name, long timestamp, Map<String, Object> params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = new EventParams(params);
    }
}
