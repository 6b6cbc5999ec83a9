/*
 * Adds nothing to SimpleArrayMap: both constructors call straight through to super, the second
 * with its initial capacity.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * A small memory-saving map: the served AndroidX SimpleArrayMap under another name.
 */
public class SmallArrayMap<K, V> extends SimpleArrayMap<K, V> {

    public SmallArrayMap() {
        super();
    }

    public SmallArrayMap(int capacity) {
        super(capacity);
    }
}
