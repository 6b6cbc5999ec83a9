/*
 * Both constructors start the builder from HmacKeyProto's default instance, so a new builder
 * begins with every field at its default.
 */
package unnamed;

/** Builder of {@link HmacKeyProto}. */
public final class HmacKeyProtoBuilder extends GeneratedBuilder<HmacKeyProto, HmacKeyProtoBuilder> implements ProtoMessageOrBuilder {

    public HmacKeyProtoBuilder() {
        super(HmacKeyProto.getDefaultInstance());
    }

    public HmacKeyProtoBuilder(BuilderAccessTag tag) {
        super(HmacKeyProto.getDefaultInstance());
    }
}
