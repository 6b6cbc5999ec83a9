/*
 * A message with no fields: its info is built from an empty field string and an empty object
 * array, and the protobuf runtime reaches it through dynamicMethod. The single default instance is
 * made and registered when the class loads.
 */
package unnamed;

/** The message built by {@link FetchRequestBuilder}. */
public final class FetchRequest extends ProtoMessage<FetchRequest, FetchRequestBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final FetchRequest DEFAULT_INSTANCE;

    static {
        FetchRequest instance = new FetchRequest();
        DEFAULT_INSTANCE = instance;
        // Registration lets lookups by class, such as GeneratedMessageInfoSource's, find this
        // instance.
        ProtoMessage.registerDefaultInstance(FetchRequest.class, instance);
    }

    public static FetchRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method numbers are shifted down by one, so method 3 lands on case 2 and returns the
        // message info, while method 2 (case 1) and any unlisted number return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new FetchRequest();
            case 4:
                return new FetchRequestBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
