/*
 * Builder for EciesPublicKeyProto whose two setters write into instance through the message's own
 * static setters and return the builder for chaining.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** Builder of {@link EciesPublicKeyProto}. */
public final class EciesPublicKeyProtoBuilder extends GeneratedBuilder<EciesPublicKeyProto, EciesPublicKeyProtoBuilder> implements ProtoMessageOrBuilder {
    public EciesPublicKeyProtoBuilder(BuilderAccessTag tag) {
        super(EciesPublicKeyProto.getDefaultInstance());
    }

    public final EciesPublicKeyProtoBuilder setParams(KeyParamsProto value) {
        // After a build, copyOnWrite runs once before the first change and isBuilt is cleared, so
        // the following setters in the same chain write directly without copying again.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EciesPublicKeyProto.setParams(this.instance, value);
        return this;
    }

    public final EciesPublicKeyProtoBuilder setKeyValue(ByteString value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        EciesPublicKeyProto.setKeyValue(this.instance, value);
        return this;
    }
}
