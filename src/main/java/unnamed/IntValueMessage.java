/*
 * A protobuf-lite style message with a single int field, value_, as field number 1. The static
 * initializer creates one default instance and registers it. dynamicMethod dispatches on a numeric
 * code and returns one of: an initialization flag, the message info, a new instance, a new
 * Builder, the default instance, or a lazily created shared parser. getValue reads the field; no
 * code here assigns it.
 */
package unnamed;

public final class IntValueMessage extends ProtoMessage<IntValueMessage, IntValueMessage.Builder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final IntValueMessage DEFAULT_INSTANCE;
    public static final int VALUE_FIELD_NUMBER = 1;
    private static volatile MessageParser<IntValueMessage> PARSER;
    private int value_;

    public static final class Builder extends GeneratedBuilder<IntValueMessage, Builder> implements ProtoMessageOrBuilder {
        /**
         * The helper argument is ignored, and every builder starts from the default instance.
         */
        public Builder(BuilderAccessTag helper) {
            super(IntValueMessage.getDefaultInstance());
        }
    }

    static {
        IntValueMessage intValueMessage = new IntValueMessage();
        DEFAULT_INSTANCE = intValueMessage;
        ProtoMessage.registerDefaultInstance(IntValueMessage.class, intValueMessage);
    }

    public static IntValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IntValueMessage getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    public int getValue() {
        return this.value_;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Codes are shifted down by one. Code 1 returns the byte 1, 2 returns null, 3 the message
        // info, 4 a new message, 5 a Builder, 6 the default instance and 7 the parser; any other
        // code throws.
        int ordinal = methodToInvoke - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    return new IntValueMessage();
                }
                if (ordinal == 4) {
                    return new Builder(null);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw new UnsupportedOperationException();
                }
                // Double-checked locking: the volatile PARSER is read once outside the lock and
                // again inside it, so concurrent first calls still create only one parser.
                MessageParser<IntValueMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (IntValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // The info names value_ as the backing field of the single declared field.
            Object[] objArr = {"value_"};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
        }
        return null;
    }

}
