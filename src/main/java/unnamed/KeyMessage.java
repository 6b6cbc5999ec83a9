/*
 * A protobuf-lite message with no fields: only a shared default instance, registered with
 * ProtoMessage in the static block.
 */
package unnamed;

/** The message built by {@link KeyMessageBuilder}. */
public final class KeyMessage extends ProtoMessage<KeyMessage, KeyMessageBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final KeyMessage DEFAULT_INSTANCE;

    static {
        KeyMessage instance = new KeyMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(KeyMessage.class, instance);
    }

    public static KeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Same dispatch as the other messages here: 0 returns the byte 1, 2 an empty field list, 3
        // a new message, 4 a KeyMessageBuilder and 5 the default instance; anything else gives
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new KeyMessage();
            case 4:
                return new KeyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
