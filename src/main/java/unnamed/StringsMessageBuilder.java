/*
 * Builder for ProtoMessageStrings that always starts from its default instance.
 */
package unnamed;

/** Builder of {@link ProtoMessageStrings}. */
public final class StringsMessageBuilder extends GeneratedBuilder<ProtoMessageStrings, StringsMessageBuilder> implements ProtoMessageOrBuilder {

    public StringsMessageBuilder() {
        super(ProtoMessageStrings.getDefaultInstance());
    }

    /**
     * The tag is not used; both constructors start from the same default instance.
     */
    public StringsMessageBuilder(BuilderAccessTag tag) {
        super(ProtoMessageStrings.getDefaultInstance());
    }
}
