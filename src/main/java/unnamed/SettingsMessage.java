/*
 * Follows the same empty lite message pattern as Settings, except that its builder is the separate
 * SettingsBuilder class.
 */
package unnamed;

/** The message built by {@link SettingsBuilder} and {@link SettingsBuilder2}. */
public final class SettingsMessage extends ProtoMessage<SettingsMessage, SettingsBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        SettingsMessage instance = new SettingsMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(SettingsMessage.class, instance);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Switching on method - 1 shifts every case down by one, so case 0 here is code 1 and case
        // 5 is code 6, the same mapping Settings uses.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new SettingsMessage();
            case 4:
                // Builds a plain new SettingsBuilder, with no access tag as the Settings builder
                // takes.
                return new SettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
