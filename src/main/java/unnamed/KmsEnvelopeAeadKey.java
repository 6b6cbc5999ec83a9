/*
 * A message holding an int version and an optional KmsEnvelopeAeadKeyFormat, made the same way as
 * the other messages here: a default instance registered at class load, a GeneratedBuilder over
 * that default, and parseFrom delegating to ProtoMessage with the default as prototype. getParams
 * never returns null and falls back to the format's default instance, so hasParams is the only way
 * to tell an unset format from a default one.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/** A KMS envelope AEAD key: version and its format. */
public final class KmsEnvelopeAeadKey extends ProtoMessage<KmsEnvelopeAeadKey, GeneratedBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final KmsEnvelopeAeadKey DEFAULT_INSTANCE;
    private int version_ = 0;
    private KmsEnvelopeAeadKeyFormat params_;

    static {
        KmsEnvelopeAeadKey instance = new KmsEnvelopeAeadKey();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(KmsEnvelopeAeadKey.class, instance);
    }

    public static KmsEnvelopeAeadKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KmsEnvelopeAeadKey parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return ProtoMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method 1 gives byte 1, 3 the field-name table (version_ then params_), 4 a new message,
        // 5 a GeneratedBuilder and 6 the default; any other number gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_"});
            case 3:
                return new KmsEnvelopeAeadKey();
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

    public static void setVersion(KmsEnvelopeAeadKey message, int value) {
        message.version_ = value;
    }

    public final boolean hasParams() {
        return this.params_ != null;
    }

    public final KmsEnvelopeAeadKeyFormat getParams() {
        return this.params_ == null ? KmsEnvelopeAeadKeyFormat.getDefaultInstance() : this.params_;
    }

    public static void setParams(KmsEnvelopeAeadKey message, KmsEnvelopeAeadKeyFormat value) {
        // A null format throws NullPointerException here, so this setter can never store null.
        value.getClass();
        message.params_ = value;
    }

    /** Sets the version of a new key. */
    public static void finalizeKey(KmsEnvelopeAeadKey key) {
        // Always writes 0, whatever version the key carried before.
        key.version_ = 0;
    }
}
