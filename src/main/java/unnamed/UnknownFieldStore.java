/*
 * Holds unknown fields in two parallel arrays, tags and values, which addField fills and
 * getSerializedSize and writeTo read back in insertion order. Each tag packs the field number
 * above three bits of wire type. Both readers switch on the wire type to pick the value's class
 * and encoding, and a group value nests another store. EMPTY is shared and not mutable, so only a
 * store from newInstance or one built with mutable true accepts fields.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.util.Arrays;

/**
 * The fields of a message that its schema does not know, kept as (tag, value) pairs in the order
 * they were read: Long for varint and fixed64, Integer for fixed32, ByteString for length-delimited
 * and UnknownFieldStore for groups.
 */
public final class UnknownFieldStore {
    public static final UnknownFieldStore EMPTY = new UnknownFieldStore(0, new int[0], new Object[0], false);

    /**
     * Number of slots in use. Entries at index count and beyond are spare capacity.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    /**
     * -1 means no size is recorded, and addField sets it back to -1 after every change.
     */
    public int memoizedSize = -1;
    public boolean mutable;

    public UnknownFieldStore(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldStore newInstance() {
        // Starts with room for 8 fields.
        return new UnknownFieldStore(0, new int[8], new Object[8], true);
    }

    public final void addField(int tag, Object value) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        // The arrays grow only when full: 8 slots become 16. A full array shorter than 4 jumps
        // straight to 8, for example length 0 becomes 8.
        if (this.count == this.tags.length) {
            int newLength = this.count < 4 ? 8 : this.count * 2;
            // Both arrays grow to the same length, so index i always pairs a tag with its value.
            this.tags = Arrays.copyOf(this.tags, newLength);
            this.values = Arrays.copyOf(this.values, newLength);
        }
        this.tags[this.count] = tag;
        this.values[this.count] = value;
        this.count++;
        this.memoizedSize = -1;
    }

    public final int getSerializedSize() {
        int size = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            // For example, tag 18 is field 2 with wire type 2, which is length-delimited.
            int fieldNumber = tag >>> 3;
            switch (tag & 7) {
                case 0:
                    size += CodedOutputStream.computeUInt64Size(fieldNumber, (Long) this.values[i]);
                    break;
                case 1:
                    size += CodedOutputStream.computeFixed64Size(fieldNumber, (Long) this.values[i]);
                    break;
                case 2:
                    size += CodedOutputStream.computeBytesSize(fieldNumber, (ByteString) this.values[i]);
                    break;
                case 3:
                    // A group has a start tag and an end tag of the same size, plus its nested
                    // fields, so the tag size is counted twice.
                    size += CodedOutputStream.computeTagSize(fieldNumber) * 2
                            + ((UnknownFieldStore) this.values[i]).getSerializedSize();
                    break;
                case 5:
                    size += CodedOutputStream.computeFixed32Size(fieldNumber, (Integer) this.values[i]);
                    break;
                // Wire type 4, the end-group marker, never holds a stored value, and types 6 and 7
                // are not defined, so all three throw.
                default:
                    throw new IllegalStateException("invalid wire type");
            }
        }
        return size;
    }

    public final void writeTo(OutputWriter writer) {
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            int fieldNumber = tag >>> 3;
            switch (tag & 7) {
                case 0:
                    writer.writeInt64(fieldNumber, (Long) this.values[i]);
                    break;
                case 1:
                    writer.writeFixed64(fieldNumber, (Long) this.values[i]);
                    break;
                case 2:
                    writer.writeBytes(fieldNumber, (ByteString) this.values[i]);
                    break;
                case 3:
                    // The nested fields are written between a start-group tag and an end-group tag
                    // with the same field number.
                    writer.writeStartGroup(fieldNumber);
                    ((UnknownFieldStore) this.values[i]).writeTo(writer);
                    writer.writeEndGroup(fieldNumber);
                    break;
                case 5:
                    writer.writeFixed32(fieldNumber, (Integer) this.values[i]);
                    break;
                default:
                    throw new IllegalStateException("invalid wire type");
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnknownFieldStore)) {
            return false;
        }
        UnknownFieldStore other = (UnknownFieldStore) o;
        if (this.count != other.count) {
            return false;
        }
        for (int i = 0; i < this.count; i++) {
            // Values are compared with equals, so Long, Integer, ByteString and nested stores
            // compare by content. The mutable flag and memoizedSize are not compared.
            if (this.tags[i] != other.tags[i] || !this.values[i].equals(other.values[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes in count, then each tag and value in order, to match equals so that equal stores
        // hash the same. An empty store hashes to 527.
        int h = 17 * 31 + this.count;
        for (int i = 0; i < this.count; i++) {
            h = h * 31 + this.tags[i];
            h = h * 31 + this.values[i].hashCode();
        }
        return h;
    }
}
