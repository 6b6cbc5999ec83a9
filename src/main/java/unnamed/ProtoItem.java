/*
 * Generated lite message with no fields. Its static block creates the default instance and
 * registers it, so ProtoMessage.getDefaultInstance(ProtoItem.class) finds it once the class is
 * loaded. dynamicMethod answers the base runtime's numbered requests from that instance.
 */
package unnamed;

/**
 * An item of {@link ProtoItemList} (a generated lite message of the measurement SDK, not served;
 * its fields are not read here). Built with {@link ItemBuilder}.
 */
public final class ProtoItem extends ProtoMessage<ProtoItem, ItemBuilder> implements ProtoMessageOrBuilder {

    private static final ProtoItem DEFAULT_INSTANCE;

    static {
        ProtoItem instance = new ProtoItem();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(ProtoItem.class, instance);
    }

    public static ProtoItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method 1 always answers 1, so isInitialized never asks the schema. Method 2 and unknown
        // numbers return null. The message info lists no fields.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ProtoItem();
            case 5:
                return new ItemBuilder((BuilderAccessTag) null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
