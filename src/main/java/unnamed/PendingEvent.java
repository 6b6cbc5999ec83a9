/*
 * Immutable holder for one event's origin, name and parameter Bundle, stored as given in public
 * final fields.
 */
package unnamed;

import android.os.Bundle;

/** A measurement event waiting to be handed to a listener: origin, name and parameters. */
public final class PendingEvent {

    public final String origin;
    public final String name;
    public final Bundle params;

    public PendingEvent(String origin, String name, Bundle params) {
        this.origin = origin;
        this.name = name;
        this.params = params;
    }
}
