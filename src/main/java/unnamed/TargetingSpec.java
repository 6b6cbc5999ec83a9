/*
 * Message type with no fields. Its default instance is registered when the class loads, and
 * dynamicMethod returns the same kinds of values as TargetingMessage's, with an empty field table
 * and a builder seeded with the default instance.
 */
package unnamed;

/** The spec part of a {@link TargetingMessage}. */
public final class TargetingSpec extends ProtoMessage<TargetingSpec, GeneratedBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final TargetingSpec DEFAULT_INSTANCE;

    static {
        TargetingSpec instance = new TargetingSpec();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(TargetingSpec.class, instance);
    }

    public static TargetingSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // No fields are listed, so an instance carries nothing beyond its type.
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new TargetingSpec();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
