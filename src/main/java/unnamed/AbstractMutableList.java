/*
 * Tracks one mutability flag for every subclass; ensureIsMutable is the check a change has to
 * pass, so a list frozen by makeImmutable rejects it.
 */
package unnamed;

import java.util.AbstractList;

/**
 * Base of the message lists: mutable until makeImmutable is called, after which every change
 * throws.
 */
public abstract class AbstractMutableList<E> extends AbstractList<E> implements ProtoList<E> {
    public boolean isMutable = true;

    @Override
    public boolean isModifiable() {
        return this.isMutable;
    }

    @Override
    public final void makeImmutable() {
        this.isMutable = false;
    }

    /**
     * Throws UnsupportedOperationException, the same exception AbstractList's own unsupported
     * writes throw.
     */
    public final void ensureIsMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
