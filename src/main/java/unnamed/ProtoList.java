/*
 * List-field contract: a list is changed in place while isModifiable is true; after makeImmutable,
 * changes go to a copy from mutableCopyWithCapacity, as ProtoMessage.copyList makes.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

/** A list field of a generated message: mutable until frozen, copied before a change once frozen. */
public interface ProtoList<E> extends List<E>, RandomAccess {
    boolean isModifiable();

    void makeImmutable();

    /** A mutable copy holding the same elements, with room for capacity elements. */
    ProtoList<E> mutableCopyWithCapacity(int capacity);
}
