package unnamed;

public final class ConfigMessage extends ProtoMessage<ConfigMessage, ConfigMessageBuilder> implements ProtoMessageOrBuilder {
    private static final ConfigMessage defaultInstance;

    private NestedConfig value_;

    private Bytes unknownFields = Bytes.EMPTY;

    public static void setValue(ConfigMessage configMessage, NestedConfig value) {
        value.getClass();
        configMessage.value_ = value;
    }

    public static void setUnknownFields(ConfigMessage message, Bytes unknownFields) {
        message.unknownFields = unknownFields;
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) defaultInstance.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageLayoutInfo(defaultInstance, "", new Object[]{"", ""});
            case 4:
                return new ConfigMessage();
            case 5:
                return new ConfigMessageBuilder(null);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static ConfigMessage parseFrom(byte[] str, ExtensionLookup registry) {
        return (ConfigMessage) ProtoMessage.parseMessage(defaultInstance, str, registry);
    }

    static {
        ConfigMessage configMessage = new ConfigMessage();
        defaultInstance = configMessage;
        ProtoMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public final Bytes getUnknownFields() {
        return this.unknownFields;
    }
}
