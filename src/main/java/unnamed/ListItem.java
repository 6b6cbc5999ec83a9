/*
 * A protobuf-lite style message for one keyset entry with four fields, a default instance
 * registered at class load, and GeneratedBuilder builders made from that default. Getters never
 * return null: unset key data reads as KeyData's default, and an unset status or prefix type reads
 * as its enum's first constant, so hasData is the only way to tell that data is missing. The
 * static setters write directly, and the object-valued ones throw NullPointerException for null
 * through getClass.
 */
package unnamed;

/** One key of a keyset ({@link ItemList}): its data, status, id and output prefix type. */
public final class ListItem extends ProtoMessage<ListItem, GeneratedBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final ListItem DEFAULT_INSTANCE;
    private KeyData data_;
    private ItemStatus status_;
    private int id_ = 0;
    private OutputPrefixType prefixType_;

    static {
        ListItem instance = new ListItem();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(ListItem.class, instance);
    }

    public static ListItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Dispatch is shifted by one: 1 gives byte 1, 3 the table listing data_, status_, id_ and
        // prefixType_ in that order, 4 a new message, 5 a builder and 6 the default; anything else
        // gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"data_", "status_", "id_", "prefixType_"});
            case 3:
                return new ListItem();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final boolean hasData() {
        return this.data_ != null;
    }

    public final KeyData getData() {
        return this.data_ == null ? KeyData.getDefaultInstance() : this.data_;
    }

    public static void setData(ListItem message, KeyData value) {
        value.getClass();
        message.data_ = value;
    }

    public final ItemStatus getStatus() {
        return this.status_ == null ? ItemStatus.values()[0] : this.status_;
    }

    public static void setStatus(ListItem message, ItemStatus value) {
        value.getClass();
        message.status_ = value;
    }

    public final int getId() {
        return this.id_;
    }

    public static void setId(ListItem message, int value) {
        // Any int is stored, including zero and negative values.
        message.id_ = value;
    }

    public final OutputPrefixType getPrefixType() {
        return this.prefixType_ == null ? OutputPrefixType.values()[0] : this.prefixType_;
    }

    public static void setPrefixType(ListItem message, OutputPrefixType value) {
        value.getClass();
        message.prefixType_ = value;
    }
}
