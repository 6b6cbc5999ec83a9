/*
 * Makes an AbstractSet subclass read-only. The mutators are final and throw, and subclasses must
 * supply an UnmodifiableIterator, so AbstractSet's bulk methods, which go through add, remove or
 * the iterator, also fail when they try to change anything.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.AbstractSet;

/**
 * Base of the immutable sets: iteration cannot remove, and add/remove/clear throw.
 */
public abstract class ImmutableSetBase<E> extends AbstractSet<E> {

    @Override
    public abstract UnmodifiableIterator<E> iterator();

    /** Copies the elements into array from offset on and returns the offset after the last one. */
    public abstract int copyIntoArray(Object[] array, int offset);

    /** Whether hashCode() is cached, so it is cheap to call. */
    public boolean isHashCodeCached() {
        return false;
    }

    /** Whether this set is a view of a larger structure. */
    public abstract boolean isPartialView();

    @Override
    public final boolean add(E e) {
        // Throws even when the call would not change the set.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
