/*
 * A static helper that gives wire-format sizes by delegating to protobuf's CodedOutputStream.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;

/** Sizes of wire-format encodings. */
public final class OutputEncoder {
    /**
     * The private constructor means no instances are made.
     */
    private OutputEncoder() {
    }

    /** Bytes taken by the value as an unsigned varint. */
    public static int varintSize(int value) {
        // Negative ints count as unsigned, so -1 takes 5 bytes, 127 takes 1 byte and 128 takes 2.
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
