/*
 * Keeps elements raw, as String, ByteString or byte[], and turns them into Strings when read. get
 * decodes UTF-8 and writes the String back only when the bytes are valid UTF-8, so invalid bytes
 * stay raw and are decoded again on each read. Mutators call ensureIsMutable and bump modCount.
 * getRaw and addByteString let bytes be read and stored without decoding.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * A list of strings whose elements are stored as Strings, byte sequences or byte arrays and
 * converted to Strings on access.
 */
public final class LazyStringList extends AbstractMutableList implements RandomAccess, StringElementList {

    /**
     * Shared empty instance, frozen in the static block below.
     */
    public static final LazyStringList EMPTY = new LazyStringList(10);

    static {
        // Marks the shared instance not mutable; getUnmodifiableView then returns it as is.
        EMPTY.isMutable = false;
    }

    public final List<Object> list;

    public LazyStringList() {
        this(10);
    }

    public LazyStringList(final int capacity) {
        this(new ArrayList<>(capacity));
    }

    public LazyStringList(ArrayList<Object> list) {
        this.list = list;
    }

    /**
     * Decodes without caching. Anything that is neither String nor ByteString must be a byte[],
     * or the cast throws ClassCastException.
     */
    public static String asString(Object o) {
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            ByteString bs = (ByteString) o;
            return bs.size() == 0 ? "" : bs.toString(CharsetUtils.UTF_8);
        } else {
            return new String((byte[]) o, CharsetUtils.UTF_8);
        }
    }

    @Override
    public void add(int index, Object element) {
        // The cast runs before the mutability check, so a non-String element throws
        // ClassCastException first.
        String s = (String) element;
        ensureIsMutable();
        list.add(index, s);
        modCount++;
    }

    @Override
    public boolean addAll(int index, Collection collection) {
        ensureIsMutable();
        // Another such list gives its raw elements, so bytes are copied undecoded.
        if (collection instanceof StringElementList) {
            collection = ((StringElementList) collection).asUnmodifiableList();
        }
        boolean ret = list.addAll(index, collection);
        modCount++;
        return ret;
    }

    @Override
    public void clear() {
        ensureIsMutable();
        list.clear();
        modCount++;
    }

    @Override
    public StringElementList getUnmodifiableView() {
        // A mutable list is wrapped; an immutable one is its own view.
        return this.isMutable ? new UnmodifiableLazyStringList(this) : this;
    }

    @Override
    public String get(int index) {
        final Object o = list.get(index);
        if (o instanceof String) {
            return (String) o;
        }
        if (o instanceof ByteString) {
            ByteString bs = (ByteString) o;
            // An empty ByteString maps straight to "".
            String s = bs.size() == 0 ? "" : bs.toString(CharsetUtils.UTF_8);
            // Caches only valid UTF-8; invalid bytes keep their raw form.
            if (bs.isValidUtf8()) {
                list.set(index, s);
            }
            return s;
        } else {
            byte[] ba = (byte[]) o;
            String s = new String(ba, CharsetUtils.UTF_8);
            // The same rule for byte arrays, checked with Utf8Checker.
            if (Utf8Checker.PROCESSOR.isValidUtf8(ba, 0, ba.length)) {
                list.set(index, s);
            }
            return s;
        }
    }

    @Override
    public List<?> asUnmodifiableList() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public ProtoList mutableCopyWithCapacity(int capacity) {
        // A capacity below the current size is rejected. The copy holds the same raw elements.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> newList = new ArrayList<>(capacity);
        newList.addAll(list);
        return new LazyStringList(newList);
    }

    @Override
    public Object getRaw(int index) {
        return list.get(index);
    }

    @Override
    public void addByteString(ByteString element) {
        ensureIsMutable();
        list.add(element);
        modCount++;
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        Object o = list.remove(index);
        modCount++;
        // Returns the removed element decoded, without changing what was stored.
        return asString(o);
    }

    @Override
    public Object set(int index, Object s) {
        String str = (String) s;
        ensureIsMutable();
        return asString(list.set(index, str));
    }

    @Override
    public boolean addAll(Collection c) {
        // Appends at the end through the indexed addAll.
        return addAll(size(), c);
    }

    @Override
    public int size() {
        return list.size();
    }
}
