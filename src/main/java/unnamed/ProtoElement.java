/*
 * A lite message with no fields, plus a builder. Its default instance is registered by class when
 * the class loads, and both builder constructors start from it.
 */
package unnamed;

/**
 * An element of the repeated field of {@link ProtoMessage2}
 * (a generated lite message of the measurement SDK, not served; its fields are not read here).
 */
public final class ProtoElement extends ProtoMessage<ProtoElement, ProtoElement.Builder> implements ProtoMessageOrBuilder {

    private static final ProtoElement DEFAULT_INSTANCE;

    static {
        ProtoElement instance = new ProtoElement();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(ProtoElement.class, instance);
    }

    /** Builder of {@link ProtoElement}. */
    public static final class Builder extends GeneratedBuilder<ProtoElement, Builder> implements ProtoMessageOrBuilder {
        public Builder() {
            super(ProtoElement.getDefaultInstance());
        }

        /**
         * The tag is not read; dynamicMethod passes null for it.
         */
        public Builder(BuilderAccessTag tag) {
            super(ProtoElement.getDefaultInstance());
        }
    }

    public static ProtoElement getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes are matched as given, not shifted as in PrimaryItemProto. Code 1 gives the byte 1,
        // 3 the message info, 4 a new instance, 5 a builder and 6 the default instance; 2 and
        // others give null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ProtoElement();
            case 5:
                return new Builder((BuilderAccessTag) null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
