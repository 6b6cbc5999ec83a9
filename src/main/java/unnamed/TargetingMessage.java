/*
 * Message with an optional spec field and an int value; its single default instance is created and
 * registered when the class loads. dynamicMethod dispatches on a method number and returns a byte,
 * the field table naming spec_ and value_, a new message, a new builder or the default instance.
 * The static setters change the given message's fields in place.
 */
package unnamed;

/** The message built by {@link TargetingBuilder}: a spec and a value. */
public final class TargetingMessage extends ProtoMessage<TargetingMessage, TargetingBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final TargetingMessage DEFAULT_INSTANCE;
    private TargetingSpec spec_;
    private int value_ = 0;

    static {
        TargetingMessage instance = new TargetingMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(TargetingMessage.class, instance);
    }

    public static TargetingMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"spec_", "value_"});
            case 3:
                return new TargetingMessage();
            case 4:
                return new TargetingBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final boolean hasSpec() {
        return this.spec_ != null;
    }

    public final TargetingSpec getSpec() {
        // An unset spec reads as the default instance, so callers never get null; hasSpec tells an
        // unset spec apart.
        return this.spec_ == null ? TargetingSpec.getDefaultInstance() : this.spec_;
    }

    public static void setSpec(TargetingMessage message, TargetingSpec value) {
        // getClass() throws NullPointerException on a null value before the field is written.
        value.getClass();
        message.spec_ = value;
    }

    public final int getValue() {
        return this.value_;
    }

    public static void setValue(TargetingMessage message, int value) {
        message.value_ = value;
    }
}
