/*
 * Generated message with two fields, an int version and a RemoteAeadKeyFormat params, whose
 * default instance is registered when the class loads. Builders start from that default instance.
 * The static setters write straight into the given message, and RemoteAeadKeyCreator calls them on
 * a builder's instance before build.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/** A remote (KMS) AEAD key: version and the key URI. */
public final class RemoteAeadKey extends ProtoMessage<RemoteAeadKey, GeneratedBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final RemoteAeadKey DEFAULT_INSTANCE;
    private int version_ = 0;
    private RemoteAeadKeyFormat params_;

    static {
        RemoteAeadKey instance = new RemoteAeadKey();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(RemoteAeadKey.class, instance);
    }

    public static RemoteAeadKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RemoteAeadKey parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return ProtoMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Requests are shifted by one: 1 gives the always-initialized byte, 3 info naming both
        // fields, 4 a new instance, 5 a builder over the default instance, 6 the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_"});
            case 3:
                return new RemoteAeadKey();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getVersion() {
        return this.version_;
    }

    public static void setVersion(RemoteAeadKey message, int value) {
        message.version_ = value;
    }

    public final boolean hasParams() {
        return this.params_ != null;
    }

    public final RemoteAeadKeyFormat getParams() {
        // An unset params reads as the format's default instance, never null; hasParams tells the
        // two cases apart.
        return this.params_ == null ? RemoteAeadKeyFormat.getDefaultInstance() : this.params_;
    }

    public static void setParams(RemoteAeadKey message, RemoteAeadKeyFormat value) {
        // getClass throws NullPointerException for null before the field is touched, so a null
        // value leaves the message unchanged.
        value.getClass();
        message.params_ = value;
    }
}
