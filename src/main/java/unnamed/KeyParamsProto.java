/*
 * A protobuf-lite message holding two integer codes, curve and hash, and a nested KeysetProto
 * template. The static setters write the fields directly, and dynamicMethod gives protobuf the
 * field list, new instances and builders.
 */
package unnamed;

/** ECIES parameters: the curve, the HKDF hash and the template of the data-encapsulation AEAD key. */
public final class KeyParamsProto extends ProtoMessage<KeyParamsProto, GeneratedBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final KeyParamsProto DEFAULT_INSTANCE;
    private int curveType_ = 0;
    private int hashType_ = 0;
    private KeysetProto demKeyTemplate_;

    static {
        KeyParamsProto instance = new KeyParamsProto();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(KeyParamsProto.class, instance);
    }

    public static KeyParamsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Dispatches on method minus one: 2 lists curveType_, hashType_ and demKeyTemplate_ in
        // that order; 0, 3, 4 and 5 give the byte 1, a new message, a builder and the default
        // instance; anything else gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"curveType_", "hashType_", "demKeyTemplate_"});
            case 3:
                return new KeyParamsProto();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getCurveType() {
        return this.curveType_;
    }

    public static void setCurveType(KeyParamsProto message, int value) {
        // No check is made: any int, negative included, is stored as given, and setHashType
        // behaves the same way.
        message.curveType_ = value;
    }

    public final int getHashType() {
        return this.hashType_;
    }

    public static void setHashType(KeyParamsProto message, int value) {
        message.hashType_ = value;
    }

    /**
     * True only after setDemKeyTemplate. The getter alone cannot show that the template is unset,
     * since it then returns KeysetProto's default instance rather than null.
     */
    public final boolean hasDemKeyTemplate() {
        return this.demKeyTemplate_ != null;
    }

    public final KeysetProto getDemKeyTemplate() {
        return this.demKeyTemplate_ == null ? KeysetProto.getDefaultInstance() : this.demKeyTemplate_;
    }

    public static void setDemKeyTemplate(KeyParamsProto message, KeysetProto value) {
        // A null template throws NullPointerException from getClass and leaves the old value in
        // place.
        value.getClass();
        message.demKeyTemplate_ = value;
    }
}
