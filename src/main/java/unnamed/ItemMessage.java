/*
 * Lite message with one registered default instance, a nested Builder, and dynamicMethod answering
 * the runtime's numbered requests. newBuilder asks the default instance for a builder, and
 * InstanceSchema's request 4 gets a fresh message. Unlike InfoMessage, this switch uses the
 * request number unshifted.
 */
package unnamed;

/**
 * An item of the repeated field of {@link ProtoMessage4}
 * (a generated lite message of the measurement SDK, not served; its fields are not read here).
 */
public final class ItemMessage extends ProtoMessage<ItemMessage, ItemMessage.Builder> implements ProtoMessageOrBuilder {

    private static final ItemMessage DEFAULT_INSTANCE;

    static {
        // The static block runs when the class loads, so DEFAULT_INSTANCE is set and registered
        // before getDefaultInstance or newBuilder can return it.
        ItemMessage instance = new ItemMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(ItemMessage.class, instance);
    }

    /** Builder of {@link ItemMessage}. */
    public static final class Builder extends GeneratedBuilder<ItemMessage, Builder> implements ProtoMessageOrBuilder {
        public Builder() {
            super(ItemMessage.getDefaultInstance());
        }

        public Builder(BuilderAccessTag tag) {
            super(ItemMessage.getDefaultInstance());
        }
    }

    public static ItemMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Requests 1, 3, 4, 5 and 6 give, in order: the byte 1, message info with an empty field
        // table, a new message, a new builder and the default instance. Request 2, 7 or any other
        // number gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ItemMessage();
            case 5:
                return new Builder((BuilderAccessTag) null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
