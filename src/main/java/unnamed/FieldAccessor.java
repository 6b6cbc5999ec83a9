/*
 * Read accessors for three byte-string values, a count and a raw byte array of a proto message.
 */
package unnamed;

import com.google.protobuf.ByteString;

public interface FieldAccessor extends ProtoMessageOrBuilder {

    public ByteString getKeyValue();

    public ByteString getPayload();

    public ByteString getSecondaryKey();

    public int getCount();

    public byte[] getBytes();

}
