/*
 * Wraps a keyset (ItemList) that must hold at least one item: the constructor throws
 * IllegalArgumentException for null or a count of zero or less, then stores the keyset unchanged.
 */
package unnamed;

/** A keyset ({@link ItemList}) held behind a handle. */
public final class KeysetHandle {
    public final ItemList keyset;

    public KeysetHandle(ItemList keyset) {
        if (keyset == null || keyset.getItemsCount() <= 0) {
            throw new IllegalArgumentException("empty keyset");
        }
        this.keyset = keyset;
    }

    public final ItemList getKeyset() {
        return this.keyset;
    }
}
