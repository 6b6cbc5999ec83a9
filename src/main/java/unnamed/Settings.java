/*
 * Defines an empty generated lite protobuf message with a nested builder. The static block creates
 * one default instance and registers it, and dynamicMethod answers the runtime's requests by
 * numeric code.
 */
package unnamed;

/**
 * The settings sub-message of {@link ProtoMessage2}
 * (a generated lite message of the measurement SDK, not served; its fields are not read here).
 */
public final class Settings extends ProtoMessage<Settings, Settings.Builder> implements ProtoMessageOrBuilder {

    private static final Settings DEFAULT_INSTANCE;

    static {
        // Registering in the static initializer makes the default instance exist as soon as the
        // class loads, before any builder asks for it.
        Settings instance = new Settings();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(Settings.class, instance);
    }

    /** Builder of {@link Settings}. */
    public static final class Builder extends GeneratedBuilder<Settings, Builder> implements ProtoMessageOrBuilder {
        public Builder() {
            super(Settings.getDefaultInstance());
        }

        /**
         * The tag argument is ignored; both constructors start from the shared default instance.
         */
        public Builder(BuilderAccessTag tag) {
            super(Settings.getDefaultInstance());
        }
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 1 returns the byte 1, and code 3 returns message info with an empty field list.
        // Codes 4, 5 and 6 give a new message, a new builder and the shared default. Any other
        // code, 2 and 7 included, gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new Settings();
            case 5:
                return new Builder((BuilderAccessTag) null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
