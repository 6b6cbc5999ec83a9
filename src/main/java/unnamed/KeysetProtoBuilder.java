/*
 * Builds KeysetProto values. Both constructors start from the default instance and ignore the tag.
 * Each setter writes one field of the builder's instance through KeysetProto's static setter and
 * returns the builder for chaining.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** Builder of {@link KeysetProto}. */
public final class KeysetProtoBuilder extends GeneratedBuilder<KeysetProto, KeysetProtoBuilder> implements ProtoMessageOrBuilder {
    public KeysetProtoBuilder() {
        super(KeysetProto.getDefaultInstance());
    }

    public KeysetProtoBuilder(BuilderAccessTag tag) {
        super(KeysetProto.getDefaultInstance());
    }

    public final KeysetProtoBuilder setTypeUrl(String value) {
        // When isBuilt is set, copyOnWrite runs and the flag is cleared before the write, so later
        // setters skip this step until the next build.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        KeysetProto.setTypeUrl(this.instance, value);
        return this;
    }

    public final KeysetProtoBuilder setValue(ByteString value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        KeysetProto.setValue(this.instance, value);
        return this;
    }

    public final KeysetProtoBuilder setOutputPrefixType(OutputPrefixType value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        KeysetProto.setOutputPrefixType(this.instance, value);
        return this;
    }
}
