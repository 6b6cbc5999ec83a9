/*
 * Protobuf-lite message for one key entry, with four fields read through getters and set by static
 * setters on a given instance. The static block registers the shared default instance so the
 * runtime can find it by class. Builders and new messages come from dynamicMethod, which
 * newBuilder reaches through createBuilder.
 */
package unnamed;

/** One key of a {@link PayloadInfo}: type URL, status, id and output prefix type. */
public final class PayloadEntryInfo extends ProtoMessage<PayloadEntryInfo, GeneratedBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final PayloadEntryInfo DEFAULT_INSTANCE;
    private String typeUrl_ = "";
    private ItemStatus status_;
    private int id_ = 0;
    private OutputPrefixType prefixType_;

    static {
        PayloadEntryInfo instance = new PayloadEntryInfo();
        DEFAULT_INSTANCE = instance;
        // Registration happens during class initialization, before any parse or builder asks
        // ProtoMessage for this class's default.
        ProtoMessage.registerDefaultInstance(PayloadEntryInfo.class, instance);
    }

    public static PayloadEntryInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The code is shifted down by one. After the shift, 0 answers byte 1, 2 the field table, 3
        // a fresh empty message, 4 a builder over the default and 5 the default itself; every
        // other code, 1 included, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The names must match the private fields, in order, because the runtime finds the
                // fields by these names.
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"typeUrl_", "status_", "id_", "prefixType_"});
            case 3:
                return new PayloadEntryInfo();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getTypeUrl() {
        return this.typeUrl_;
    }

    public static void setTypeUrl(PayloadEntryInfo message, String value) {
        // getClass() on null throws NullPointerException, which rejects null before the field
        // changes.
        value.getClass();
        message.typeUrl_ = value;
    }

    public final ItemStatus getStatus() {
        // A status that was never set reads as the enum's first constant rather than null.
        return this.status_ == null ? ItemStatus.values()[0] : this.status_;
    }

    public static void setStatus(PayloadEntryInfo message, ItemStatus value) {
        value.getClass();
        message.status_ = value;
    }

    public final int getId() {
        return this.id_;
    }

    public static void setId(PayloadEntryInfo message, int value) {
        message.id_ = value;
    }

    public final OutputPrefixType getPrefixType() {
        return this.prefixType_ == null ? OutputPrefixType.values()[0] : this.prefixType_;
    }

    public static void setPrefixType(PayloadEntryInfo message, OutputPrefixType value) {
        value.getClass();
        message.prefixType_ = value;
    }
}
