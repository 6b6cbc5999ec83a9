/*
 * Builder of ProtoMessage2: both constructors start from its default instance, and the tag
 * argument is not used.
 */
package unnamed;

/** Builder of {@link ProtoMessage2}. */
public final class ProtoMessage2Builder extends GeneratedBuilder<ProtoMessage2, ProtoMessage2Builder> implements ProtoMessageOrBuilder {

    public ProtoMessage2Builder() {
        super(ProtoMessage2.getDefaultInstance());
    }

    public ProtoMessage2Builder(BuilderAccessTag tag) {
        super(ProtoMessage2.getDefaultInstance());
    }
}
