/*
 * Adds no behaviour to ArrayMap; the capacity constructor only presizes storage, and the map still
 * grows past that size.
 */
package unnamed;

import androidx.collection.ArrayMap;

/**
 * A small map whose entries are also reached by index (keyAt, valueAt): the served AndroidX
 * ArrayMap under another name.
 */
public class IndexedArrayMap<K, V> extends ArrayMap<K, V> {

    public IndexedArrayMap() {
        super();
    }

    public IndexedArrayMap(int capacity) {
        super(capacity);
    }
}
