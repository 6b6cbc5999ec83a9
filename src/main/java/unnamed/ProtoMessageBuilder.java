/*
 * Builder of ProtoMessage4: both constructors start from its default instance, and the tag
 * argument is not used.
 */
package unnamed;

/** Builder of {@link ProtoMessage4}. */
public final class ProtoMessageBuilder extends GeneratedBuilder<ProtoMessage4, ProtoMessageBuilder> implements ProtoMessageOrBuilder {

    public ProtoMessageBuilder() {
        super(ProtoMessage4.getDefaultInstance());
    }

    public ProtoMessageBuilder(BuilderAccessTag tag) {
        super(ProtoMessage4.getDefaultInstance());
    }
}
