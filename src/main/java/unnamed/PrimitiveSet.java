/*
 * Groups primitives by key-id prefix, keyed by the prefix as lowercase hex because arrays compare
 * by identity. Entries sharing a prefix are appended in order, and duplicates are kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The primitives of one keyset, grouped by the key-id prefix their output carries (an empty
 * prefix for keys that add none).
 */
public final class PrimitiveSet<P> {
    private final Map<String, List<KeyEntry<P>>> byPrefix = new HashMap<>();

    public final KeyEntry<P> addPrimitive(P primitive, byte[] prefix) {
        KeyEntry<P> entry = new KeyEntry<>(primitive, prefix);
        String id = key(prefix);
        List<KeyEntry<P>> list = byPrefix.get(id);
        if (list == null) {
            list = new ArrayList<>();
            byPrefix.put(id, list);
        }
        list.add(entry);
        return entry;
    }

    /** The entries whose prefix equals the given one, in the order they were added. */
    public final List<KeyEntry<P>> getPrimitivesFor(byte[] prefix) {
        List<KeyEntry<P>> list = byPrefix.get(key(prefix));
        // The returned list is a read-only view, so entries added later for the same prefix show
        // up in it.
        return list == null ? Collections.<KeyEntry<P>>emptyList() : Collections.unmodifiableList(list);
    }

    private static String key(byte[] prefix) {
        StringBuilder sb = new StringBuilder(prefix.length * 2);
        for (byte b : prefix) {
            // The mask makes negative bytes work: 0xAB is -85, -85 >> 4 is -6, and -6 & 15 is 10,
            // giving 'a', so the byte prints as ab.
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }
}
