/*
 * A protobuf-lite message with three fields, the type URL, the serialized key bytes and the
 * material kind, all at their defaults until the static setters fill them. The static block
 * registers the shared default instance with ProtoMessage, and newBuilder and dynamicMethod hand
 * that instance out.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** The material of one key: its type URL, the serialized key and what kind of material it is. */
public final class KeyData extends ProtoMessage<KeyData, GeneratedBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final KeyData DEFAULT_INSTANCE;
    private String typeUrl_ = "";
    private ByteString value_ = ByteString.EMPTY;
    private KeyMaterialKind keyMaterialType_;

    static {
        KeyData instance = new KeyData();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(KeyData.class, instance);
    }

    public static KeyData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Dispatches on method minus one: 0 returns the byte 1, 2 lists the three fields in
        // declaration order, 3 makes an empty message, 4 a builder on the default instance and 5
        // the default instance itself; every other value, method 2 included, gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"typeUrl_", "value_", "keyMaterialType_"});
            case 3:
                return new KeyData();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getTypeUrl() {
        return this.typeUrl_;
    }

    public static void setTypeUrl(KeyData message, String value) {
        // getClass throws NullPointerException on a null value, so a null is rejected before the
        // field changes; the same check guards every setter here.
        value.getClass();
        message.typeUrl_ = value;
    }

    public final ByteString getValue() {
        return this.value_;
    }

    public static void setValue(KeyData message, ByteString value) {
        value.getClass();
        message.value_ = value;
    }

    public final KeyMaterialKind getKeyMaterialType() {
        // An unset kind reads as the enum's first constant, UNKNOWN_KEYMATERIAL, never as null.
        return this.keyMaterialType_ == null ? KeyMaterialKind.values()[0] : this.keyMaterialType_;
    }

    public static void setKeyMaterialType(KeyData message, KeyMaterialKind value) {
        value.getClass();
        message.keyMaterialType_ = value;
    }
}
