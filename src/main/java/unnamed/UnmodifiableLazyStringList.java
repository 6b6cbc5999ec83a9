/*
 * Wraps a LazyStringList and forwards every read to it, so the view reflects later changes to the
 * wrapped list while refusing writes of its own. Mutators inherited from AbstractList already
 * throw UnsupportedOperationException, addByteString throws it explicitly, and iteration goes
 * through StringListIteratorView over this view.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** A read-only view of a {@link LazyStringList}. */
public final class UnmodifiableLazyStringList extends AbstractList implements RandomAccess, StringElementList {
    public final LazyStringList delegate;

    public UnmodifiableLazyStringList(LazyStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String get(int index) {
        return this.delegate.get(index);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Object getRaw(int index) {
        return this.delegate.getRaw(index);
    }

    @Override
    public final void addByteString(ByteString element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<?> asUnmodifiableList() {
        // Asks the wrapped list for its own read-only list instead of wrapping this view again.
        return this.delegate.asUnmodifiableList();
    }

    @Override
    public final StringElementList getUnmodifiableView() {
        // Already read-only, so the view serves as its own unmodifiable view.
        return this;
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new StringListIteratorView(this, index);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }
}
