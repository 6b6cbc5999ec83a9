/*
 * Generated message with one string field, the key URI, which starts empty. Its default instance
 * is registered when the class loads, and parseFrom and the builders start from it.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/** The format of a remote (KMS) AEAD key: the URI of the key in the KMS. */
public final class RemoteAeadKeyFormat extends ProtoMessage<RemoteAeadKeyFormat, GeneratedBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final RemoteAeadKeyFormat DEFAULT_INSTANCE;
    private String keyUri_ = "";

    static {
        RemoteAeadKeyFormat instance = new RemoteAeadKeyFormat();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(RemoteAeadKeyFormat.class, instance);
    }

    public static RemoteAeadKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RemoteAeadKeyFormat parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return ProtoMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Shifted by one as the base runtime expects: 1 always reports initialized, 3 lists
        // keyUri_ as the only field, and 4, 5 and 6 give a new instance, a builder and the default
        // instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"keyUri_"});
            case 3:
                return new RemoteAeadKeyFormat();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getKeyUri() {
        return this.keyUri_;
    }

    public static void setKeyUri(RemoteAeadKeyFormat message, String value) {
        // getClass forces a NullPointerException for null, so this setter never stores null.
        value.getClass();
        message.keyUri_ = value;
    }
}
