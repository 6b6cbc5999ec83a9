/*
 * Gathers indices for a key and value, then builds a SafeValue from the key, the value and the
 * index list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TaggedValueBuilder {
    public final List<Integer> indices = new ArrayList<>();
    public boolean dirty = false;
    public final Integer key;
    public final Object value;

    public TaggedValueBuilder(int key, Object value) {
        this.key = key;
        this.value = value;
    }

    public final SafeValue build() {
        // The key is autoboxed from an int in the constructor, so this check cannot fail; only a
        // null value fails here.
        Objects.requireNonNull(this.key, "null reference");
        Objects.requireNonNull(this.value, "null reference");
        return new SafeValue(this.key, this.value, this.indices);
    }
}
