/*
 * The constructor copies identifier, so later changes to the caller's array do not reach the
 * entry.
 */
package unnamed;

/** One primitive of a {@link PrimitiveSet} with the key-id prefix its output carries. */
public final class KeyEntry<P> {
    public final P primitive;
    public final byte[] identifier;

    public KeyEntry(P primitive, byte[] identifier) {
        this.primitive = primitive;
        this.identifier = identifier.clone();
    }
}
