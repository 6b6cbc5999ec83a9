/*
 * Generated lite message with no fields; its static block creates the default instance and
 * registers it for ProtoMessage's default-instance lookup.
 */
package unnamed;

/** The message built by {@link ProtoBuilder2}. */
public final class ProtoRecord extends ProtoMessage<ProtoRecord, ProtoBuilder2> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final ProtoRecord DEFAULT_INSTANCE;

    static {
        ProtoRecord instance = new ProtoRecord();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(ProtoRecord.class, instance);
    }

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Subtracting one maps requests 1 to 6 onto cases 0 to 5: 1 gives the always-initialized
        // byte, 3 field-less info, 4 a new instance, 5 a builder, 6 the default instance; 2 gives
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
