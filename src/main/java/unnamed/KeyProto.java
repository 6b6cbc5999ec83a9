/*
 * Message with a single int flags field, built around one default instance created and registered
 * in the static initializer; newBuilder starts builders from that instance.
 */
package unnamed;

public final class KeyProto extends ProtoMessage<KeyProto, EmptyKeyBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final KeyProto DEFAULT_INSTANCE;
    private int flags;

    public static EmptyKeyBuilder newBuilder() {
        return (EmptyKeyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static KeyProto getRootInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one: 1 gives byte 1, 3 message info with a one-element array,
        // 4 a new KeyProto, 5 a new EmptyKeyBuilder, 6 the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new KeyProto();
            case 4:
                return new EmptyKeyBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        KeyProto defaultInstance = new KeyProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(KeyProto.class, defaultInstance);
    }

    public static void setFlags(KeyProto keyProto) {
        // Always stores 16, replacing whatever value and bits were there.
        keyProto.flags = 16;
    }

    public final int getFlags() {
        return flags;
    }
}
