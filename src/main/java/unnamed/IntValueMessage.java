package unnamed;

public final class IntValueMessage extends MessageBuilder<IntValueMessage, IntValueMessage.Builder> implements MessageLike {
    private static final IntValueMessage DEFAULT_INSTANCE;
    public static final int VALUE_FIELD_NUMBER = 1;
    private static volatile MessageParser<IntValueMessage> PARSER;
    private int value_;

    public static final class Builder extends MessageBuilder.BaseBuilder<IntValueMessage, Builder> implements MessageLike {
        public Builder(IntValueMessageHelper helper) {
            super(IntValueMessage.getDefaultInstance());
        }
    }

    static {
        IntValueMessage intValueMessage = new IntValueMessage();
        DEFAULT_INSTANCE = intValueMessage;
        MessageBuilder.registerDefaultInstance(IntValueMessage.class, intValueMessage);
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
    public final Object invokeMethod(MessageBuilder.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        int ordinal = methodToInvoke.ordinal();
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
                MessageParser<IntValueMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (IntValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageBuilder.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            Object[] objArr = {"value_"};
            return new SchemaInfo(DEFAULT_INSTANCE, "", objArr);
        }
        return null;
    }

}
