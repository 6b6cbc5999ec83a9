/*
 * Holds a default message that is built and registered when the class loads, and answers the
 * message runtime's requests through dynamicMethod.
 */
package unnamed;

@Deprecated
public final class ProtoSettings extends ProtoMessage<ProtoSettings, GeneratedBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    private String label = "";
    private String title = "";
    private String summary = "";

    static {
        ProtoSettings appboySeSettings = new ProtoSettings();
        DEFAULT_INSTANCE = appboySeSettings;
        // Registering ties the default instance to this class so the runtime can find it by class.
        ProtoMessage.registerDefaultInstance(ProtoSettings.class, appboySeSettings);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // Shifting by one maps request 1 to the byte 1, 3 to the message info, 4 to a fresh
        // instance, 5 to a builder and 6 to the default; 2 and anything else return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects2 = {"", "", "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects2);
            case 3:
                return new ProtoSettings();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
