/*
 * Holds one shared default instance of an empty lite message, registered with ProtoMessage when
 * the class loads, and answers the runtime's numbered requests through dynamicMethod.
 */
package unnamed;

/** The message built by {@link InfoMessageBuilder}. */
public final class InfoMessage extends ProtoMessage<InfoMessage, InfoMessageBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final InfoMessage DEFAULT_INSTANCE;

    static {
        InfoMessage instance = new InfoMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(InfoMessage.class, instance);
    }

    public static InfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The request number is shifted down by one. InstanceSchema's dynamicMethod(4, ...)
        // therefore lands on case 3 and gets a fresh InfoMessage. Request 2 and any number outside
        // 1..6 fall to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new InfoMessage();
            case 4:
                return new InfoMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
