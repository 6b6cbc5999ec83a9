/*
 * A protobuf-lite message with an int flags field and a ByteString data field, and one shared
 * default instance registered with ProtoMessage when the class loads. Builders and parsers query
 * it through dynamicMethod using numeric method codes. The static setters change the given
 * instance directly.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.ByteString;

public final class ConfigMessage2 extends ProtoMessage<ConfigMessage2, MessageBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    private int flags;
    private ByteString data = ByteString.EMPTY;

    static {
        ProtoMessage.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage2 parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
        return ProtoMessage.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // The switch is on method minus one. Method 1 reports initialized state 1, 3 builds the
        // message info, 4 a new instance, 5 a new builder, and 6 the default instance. Method 2
        // and any unlisted code return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                break;
            case 3:
                return new ConfigMessage2();
            case 4:
                return new MessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
        // Only method 3 reaches this point; it builds the message info object from the default
        // instance.
        Object[] objects = new Object[]{"", ""};
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearFlags(ConfigMessage2 message) {
        message.flags = 0;
    }

    public static void setData(ConfigMessage2 message, ByteString value) {
        message.data = value;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final ByteString getData() {
        return this.data;
    }
}
