/*
 * Builder for ConfigMessage2; both constructors start from its shared default instance, and the
 * tag argument is not used.
 */
package unnamed;

public final class MessageBuilder extends GeneratedBuilder<ConfigMessage2, MessageBuilder> implements ProtoMessageOrBuilder {
    public MessageBuilder() {
        super(ConfigMessage2.getDefaultInstance());
    }

    public MessageBuilder(BuilderAccessTag tag) {
        super(ConfigMessage2.getDefaultInstance());

    }
}
