/*
 * A message with no fields. Its registered default instance is the only shared value, and its
 * builders are ListBuilder objects made with a null tag.
 */
package unnamed;

/** The message built by {@link ListBuilder}. */
public final class ListMessage extends ProtoMessage<ListMessage, ListBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final ListMessage DEFAULT_INSTANCE;

    static {
        ListMessage instance = new ListMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(ListMessage.class, instance);
    }

    public static ListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method 1 gives byte 1, 3 a RawMessageInfo2 with an empty field table, 4 a new message, 5
        // a ListBuilder and 6 the default; others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ListMessage();
            case 4:
                return new ListBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
