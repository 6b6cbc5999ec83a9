/*
 * Declares a string list whose elements may be held as String, ByteString or byte[], with raw
 * access and unmodifiable views.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

/** A list of strings that may keep some elements in their encoded (byte) form. */
public interface StringElementList extends List {
    /** The element as stored: a String, a ByteString or a byte[]. */
    Object getRaw(int index);

    /**
     * Adds the element in its ByteString form, without turning it into a String first.
     */
    void addByteString(ByteString element);

    /** The stored elements, unmodifiable. */
    List<?> asUnmodifiableList();

    /** A view of this list that cannot be changed. */
    StringElementList getUnmodifiableView();
}
