/*
 * Protobuf-lite message with a string value, two booleans and an int, plus a bit field recording
 * which fields are present. The static block builds and registers the default instance.
 * dynamicMethod and getDefaultInstance both return that instance.
 */
package unnamed;

public final class HmacKeyProto extends ProtoMessage<HmacKeyProto, HmacKeyProtoBuilder> implements ProtoMessageOrBuilder {
    private static final HmacKeyProto DEFAULT_INSTANCE;
    private String value = "";
    private boolean enabled;
    private int version;
    private boolean primary;
    private int bitField;

    static {
        HmacKeyProto hmacKeyProto = new HmacKeyProto();
        DEFAULT_INSTANCE = hmacKeyProto;
        ProtoMessage.registerDefaultInstance(HmacKeyProto.class, hmacKeyProto);
    }

    public static void setValue(HmacKeyProto hmacKeyProto, String newValue) {
        // getClass() rejects a null with NullPointerException before any field changes.
        newValue.getClass();
        // Bit 1 marks the value as present, so hasValue turns true after this call even for an
        // empty string.
        hmacKeyProto.bitField |= 1;
        hmacKeyProto.value = newValue;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new HmacKeyProto();
            case 4:
                return new HmacKeyProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static HmacKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasOptionalField() {
        // Each has-method tests its own bit: with bitField 9, bits 8 and 1 are set, so
        // hasOptionalField and hasValue are true and hasSecondaryField is false.
        return (bitField & 8) != 0;
    }

    public final int getOptionalField() {
        return version;
    }

    public final String getValue() {
        return value;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isPrimary() {
        return primary;
    }

    public final boolean hasValue() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasSecondaryField() {
        return (this.bitField & 4) != 0;
    }
}
