/*
 * Keeps transports in a concurrent map keyed by their log id number. Static helpers add and remove
 * any such transport from a given map.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** gRPC's InternalChannelz: the registry of live subchannels, each under its log id. */
public final class MediaQueue {
    public final Map<Long, Packet> entries = new ConcurrentHashMap<>();

    public static <T extends InstrumentedTransport> void addEntry(Map<Long, T> map, T object) {
        T prev = map.put(object.getLogId().getId(), object);
        // Checked only when Java assertions are enabled: no entry had this id before.
        assert prev == null;
    }

    public static <T extends InstrumentedTransport> void remove(Map<Long, T> map, T object) {
        T prev = map.remove(object.getLogId().getId());
        // Checked only when assertions are enabled: an entry with this id was present.
        assert prev != null;
    }
}
