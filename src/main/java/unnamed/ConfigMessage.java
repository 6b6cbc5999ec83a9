/*
 * Lite protobuf message with one PayloadInfo field plus retained unknown-field bytes, built on the
 * ProtoMessage base. A single default instance is created and registered when the class loads.
 * Builders and parsing both start from that instance, and dynamicMethod answers the base class's
 * numbered requests for initialization state, schema info, new instances, builders and the
 * default.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.ByteString;

public final class ConfigMessage extends ProtoMessage<ConfigMessage, ConfigBuilder3> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final ConfigMessage defaultInstance;

    private PayloadInfo value_;

    private ByteString unknownFields = ByteString.EMPTY;

    public static void setValue(ConfigMessage configMessage, PayloadInfo value) {
        // getClass() throws NullPointerException for a null argument before the field is set.
        value.getClass();
        configMessage.value_ = value;
    }

    public static void setUnknownFields(ConfigMessage message, ByteString unknownFields) {
        message.unknownFields = unknownFields;
    }

    public static ConfigBuilder3 newBuilder() {
        return (ConfigBuilder3) defaultInstance.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Only selectors 1, 3, 4, 5 and 6 are answered; any other returns null.
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo2(defaultInstance, "", new Object[]{"", ""});
            case 4:
                return new ConfigMessage();
            case 5:
                return new ConfigBuilder3(null);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static ConfigMessage parseFrom(byte[] str, ExtensionRegistryLite registry) {
        return (ConfigMessage) ProtoMessage.parseMessage(defaultInstance, str, registry);
    }

    static {
        // Registered in the static block so the base class can find the default instance by class
        // for parsing and builder creation.
        ConfigMessage configMessage = new ConfigMessage();
        defaultInstance = configMessage;
        ProtoMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public final ByteString getUnknownFields() {
        return this.unknownFields;
    }
}
