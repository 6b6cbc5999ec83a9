/*
 * A generated lite message with no fields, whose default instance is registered by class when the
 * class loads.
 */
package unnamed;

/** An element of the primary list of an {@link ItemListProto}. */
public final class PrimaryItemProto extends ProtoMessage<PrimaryItemProto, GeneratedBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final PrimaryItemProto DEFAULT_INSTANCE;

    static {
        PrimaryItemProto instance = new PrimaryItemProto();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(PrimaryItemProto.class, instance);
    }

    public static PrimaryItemProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Shifting by one maps codes 1 to 6 onto cases 0 to 5. Code 1 gives the byte 1, 3 the
        // message info, 4 a new instance, 5 a builder and 6 the default instance; 2 and any other
        // code give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new PrimaryItemProto();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
