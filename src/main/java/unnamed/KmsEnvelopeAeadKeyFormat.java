/*
 * A message pairing a key-encryption-key URI (kekUri_) with a KeysetProto template for data keys.
 * It is laid out like the other messages: a registered default instance, a GeneratedBuilder over
 * it, and parseFrom through ProtoMessage with the default as prototype. getDekTemplate never
 * returns null and returns KeysetProto's default when the template is unset, so hasDekTemplate is
 * what tells an unset template from a default one.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/** The format of a KMS envelope AEAD key: the URI of the key-encryption key and the template of the data keys. */
public final class KmsEnvelopeAeadKeyFormat extends ProtoMessage<KmsEnvelopeAeadKeyFormat, GeneratedBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final KmsEnvelopeAeadKeyFormat DEFAULT_INSTANCE;
    private String kekUri_ = "";
    private KeysetProto dekTemplate_;

    static {
        KmsEnvelopeAeadKeyFormat instance = new KmsEnvelopeAeadKeyFormat();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(KmsEnvelopeAeadKeyFormat.class, instance);
    }

    public static KmsEnvelopeAeadKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KmsEnvelopeAeadKeyFormat parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return ProtoMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Same dispatch as the sibling messages: 1 gives byte 1, 3 the table listing kekUri_ then
        // dekTemplate_, 4 a new message, 5 a builder and 6 the default; others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"kekUri_", "dekTemplate_"});
            case 3:
                return new KmsEnvelopeAeadKeyFormat();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getKekUri() {
        return this.kekUri_;
    }

    public static void setKekUri(KmsEnvelopeAeadKeyFormat message, String value) {
        // getClass on null throws NullPointerException, so the URI can never be set to null.
        value.getClass();
        message.kekUri_ = value;
    }

    public final boolean hasDekTemplate() {
        return this.dekTemplate_ != null;
    }

    public final KeysetProto getDekTemplate() {
        return this.dekTemplate_ == null ? KeysetProto.getDefaultInstance() : this.dekTemplate_;
    }

    public static void setDekTemplate(KmsEnvelopeAeadKeyFormat message, KeysetProto value) {
        value.getClass();
        message.dekTemplate_ = value;
    }
}
