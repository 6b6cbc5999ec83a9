/*
 * A list over a plain ArrayList whose mutators call ensureIsMutable first and bump modCount after
 * each change, set included. The shared EMPTY list is frozen while the class loads, before any
 * caller can reach it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A {@link ProtoList} backed by an ArrayList; EMPTY is frozen and shared. */
public final class ProtoArrayList<E> extends AbstractMutableList<E> {
    public static final ProtoArrayList<Object> EMPTY = new ProtoArrayList<>(new ArrayList<>(0));

    static {
        EMPTY.makeImmutable();
    }

    private final List<E> list;

    /**
     * The list is wrapped, not copied, so it must not be changed through any other reference.
     */
    public ProtoArrayList(List<E> list) {
        this.list = list;
    }

    @Override
    public final ProtoArrayList<E> mutableCopyWithCapacity(int capacity) {
        // The capacity must hold every current element. Size 3 with capacity 2 throws, while
        // capacity 10 gives a three-element copy with room for ten.
        if (capacity < this.list.size()) {
            throw new IllegalArgumentException();
        }
        List<E> copy = new ArrayList<>(capacity);
        copy.addAll(this.list);
        return new ProtoArrayList<>(copy);
    }

    @Override
    public final void add(int index, E element) {
        ensureIsMutable();
        this.list.add(index, element);
        this.modCount++;
    }

    @Override
    public final E get(int index) {
        return this.list.get(index);
    }

    @Override
    public final E remove(int index) {
        ensureIsMutable();
        E removed = this.list.remove(index);
        this.modCount++;
        return removed;
    }

    @Override
    public final E set(int index, E element) {
        ensureIsMutable();
        E previous = this.list.set(index, element);
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
