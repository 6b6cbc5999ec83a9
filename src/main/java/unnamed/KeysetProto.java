/*
 * A protobuf-lite style message with three fields, a shared default instance registered at class
 * load, and builders made from that default. Getters never return null: unset text and bytes start
 * empty, and an unset prefix type reads as the enum's first constant. The static setters write the
 * fields directly and reject null by calling getClass on the value, which throws
 * NullPointerException.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** A key template: the key type URL, the serialized key format and the output prefix type. */
public final class KeysetProto extends ProtoMessage<KeysetProto, KeysetProtoBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final KeysetProto DEFAULT_INSTANCE;
    private String typeUrl_ = "";
    private ByteString value_ = ByteString.EMPTY;
    private OutputPrefixType outputPrefixType_;

    static {
        KeysetProto instance = new KeysetProto();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(KeysetProto.class, instance);
    }

    public static KeysetProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeysetProtoBuilder newBuilder() {
        return (KeysetProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method numbers are shifted down by one. 1 answers byte 1, 3 a RawMessageInfo2 naming the
        // fields in declaration order, 4 a fresh empty message, 5 a new builder and 6 the default
        // instance; 2 and anything else return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"typeUrl_", "value_", "outputPrefixType_"});
            case 3:
                return new KeysetProto();
            case 4:
                return new KeysetProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getTypeUrl() {
        return this.typeUrl_;
    }

    public static void setTypeUrl(KeysetProto message, String value) {
        value.getClass();
        message.typeUrl_ = value;
    }

    public final ByteString getValue() {
        return this.value_;
    }

    public static void setValue(KeysetProto message, ByteString value) {
        value.getClass();
        message.value_ = value;
    }

    public final OutputPrefixType getOutputPrefixType() {
        return this.outputPrefixType_ == null ? OutputPrefixType.values()[0] : this.outputPrefixType_;
    }

    public static void setOutputPrefixType(KeysetProto message, OutputPrefixType value) {
        value.getClass();
        message.outputPrefixType_ = value;
    }
}
