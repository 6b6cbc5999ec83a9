/*
 * Finds fields of a FlatBuffers table by reading the table's vtable.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * One table of a FlatBuffers buffer (as emoji metadata is stored): its fields are found through the
 * table's vtable.
 */
public class MetadataTable {
    public ByteBuffer buffer;
    /** Where the table starts in the buffer. */
    public int position;

    public MetadataTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /**
     * The offset of a field from the table's start, by the field's offset in the vtable; 0 if the
     * table doesn't hold the field.
     */
    public int offset(int vtableOffset) {
        // The int at the table start is subtracted from the position to find the vtable; e.g.
        // position 100 holding 12 puts it at 88.
        int vtable = position - buffer.getInt(position);
        // The vtable's first short is its size in bytes. With size 8, vtableOffset 4 reads the
        // short at 92, while 10 gives 0.
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
