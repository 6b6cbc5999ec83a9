/*
 * A message type with no fields that answers the generic runtime's requests through dynamicMethod;
 * its one default instance is made and registered in the static block before any use.
 */
package unnamed;

/** The message built by {@link RequestMessageBuilder} and {@link RequestBuilder}. */
public final class RequestMessage extends ProtoMessage<RequestMessage, RequestMessageBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final RequestMessage DEFAULT_INSTANCE;

    static {
        RequestMessage instance = new RequestMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(RequestMessage.class, instance);
    }

    public static RequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The argument is shifted by one: 1 returns the byte 1, 3 the message info, 4 a new empty
        // message, 5 a new builder, 6 the default instance; 2 and any other number return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info holds no objects, so SchemaRegistry finds no field layout for this
                // class and parsing or writing a nonempty wire form fails.
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new RequestMessage();
            case 4:
                return new RequestMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
