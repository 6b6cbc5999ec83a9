/*
 * A sorted map keyed by field descriptors that, when frozen, also wraps the list value of each
 * repeated field, so callers can no longer change those lists through the map.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImmutableFieldMap extends BoundedSortedMap<FieldInfo, Object> {
    public ImmutableFieldMap(int capacity) {
        super(capacity);
    }

    // Wraps the values of repeated fields in unmodifiable lists before freezing the map.
    @Override
    public final void makeImmutable() {
        // The check is skipped once the map is frozen, so a list that is already wrapped is not
        // wrapped a second time.
        if (!this.immutable) {
            for (int i = 0; i < this.arrayCount(); i++) {
                Map.Entry entryAt = this.entryAt(i);
                if (((FieldInfo) entryAt.getKey()).isRepeated()) {
                    entryAt.setValue(Collections.unmodifiableList((List) entryAt.getValue()));
                }
            }
            // Entries beyond the array capacity live in the overflow map and need the same
            // wrapping; an empty overflow map is walked as a shared empty iterable.
            for (Map.Entry entry : this.overflowMap.isEmpty() ? EmptyEntries.ITERABLE : this.overflowMap.entrySet()) {
                if (((FieldInfo) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.makeImmutable();
    }
}
