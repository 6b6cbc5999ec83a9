/*
 * Builds a KeysetProto from a type URL, a copy of the value bytes and an output prefix number.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class KeysetHolder {
    public final KeysetProto keyset;

    public KeysetHolder(KeysetProto keyset) {
        this.keyset = keyset;
    }

    public static KeysetHolder create(String typeUrl, byte[] value, int outputPrefixType) {
        KeysetProtoBuilder newBuilder = KeysetProto.newBuilder();
        newBuilder.setTypeUrl(typeUrl);
        newBuilder.setValue(ByteString.copyFrom(value, 0, value.length));
        // The prefix number is 1-based: 1 gives TINK, 2 LEGACY, 3 RAW, and any other value, such
        // as 0 or 4, CRUNCHY.
        int i = outputPrefixType - 1;
        newBuilder.setOutputPrefixType(i != 0 ? i != 1 ? i != 2 ? OutputPrefixType.CRUNCHY : OutputPrefixType.RAW : OutputPrefixType.LEGACY : OutputPrefixType.TINK);
        return new KeysetHolder(newBuilder.build());
    }
}
