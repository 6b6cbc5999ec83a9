/*
 * Writes wire-format fields by field number. A group is written as a start call, then its fields,
 * then an end call with the same number.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** A sink of wire-format fields, one call per field. */
public interface OutputWriter {
    void writeInt64(int fieldNumber, long value);

    void writeFixed32(int fieldNumber, int value);

    void writeFixed64(int fieldNumber, long value);

    void writeBytes(int fieldNumber, ByteString value);

    void writeStartGroup(int fieldNumber);

    void writeEndGroup(int fieldNumber);
}
