package unnamed;

public final class MessageBuilder extends MessageBuilderBase<ConfigMessage2, MessageBuilder> implements ProtoMessageOrBuilder {
    public MessageBuilder() {
        super(ConfigMessage2.getDefaultInstance());
    }

    public MessageBuilder(BuilderTag tag) {
        super(ConfigMessage2.getDefaultInstance());

    }
}
