/*
 * A protobuf-lite message holding an int flags field and a ByteString payload. The shared default
 * instance is registered with ProtoMessage when the class loads. Parsing and builder creation both
 * go through that default instance, and the runtime calls dynamicMethod with an operation number
 * to get metadata, new instances, builders or the default instance. The static mutators change the
 * given message in place.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.ByteString;

public final class SettingsProto extends ProtoMessage<SettingsProto, SettingsProtoBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
    private int flags;
    /**
     * The payload starts as ByteString.EMPTY, so a fresh message returns an empty value rather
     * than null.
     */
    private ByteString payload = ByteString.EMPTY;

    static {
        // Static initialisers run in textual order, so DEFAULT_INSTANCE already exists when it is
        // registered.
        ProtoMessage.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }

    public SettingsProto() {
    }

    public static SettingsProtoBuilder newBuilder() {
        return (SettingsProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsProto parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return ProtoMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The argument is shifted down by one before dispatch. For example, 4 reaches case 3 and
        // returns a new empty message, while 2 and any unlisted value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The static mutators change the message they are given. Passing the default instance would
     * change what getDefaultInstance returns everywhere.
     */
    public static void clearFlags(SettingsProto message) {
        message.flags = 0;
    }

    public static void setPayload(SettingsProto message, ByteString payload) {
        message.payload = payload;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final ByteString getPayload() {
        return this.payload;
    }
}
