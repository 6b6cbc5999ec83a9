/*
 * Protobuf-lite message holding an int and a list of entry messages. Like the entry type, it
 * registers its default instance at class load and answers the runtime through dynamicMethod, with
 * static setters changing a given instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What a keyset holds, without key material: the primary key id and one entry per key. */
public final class PayloadInfo extends ProtoMessage<PayloadInfo, GeneratedBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final PayloadInfo DEFAULT_INSTANCE;
    private int revision_ = 0;
    /**
     * Starts as the shared immutable empty list, so a fresh message never holds null here.
     */
    private List<PayloadEntryInfo> entry_ = Collections.emptyList();

    static {
        PayloadInfo instance = new PayloadInfo();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(PayloadInfo.class, instance);
    }

    public static PayloadInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Uses the same shifted codes as the entry type; the field table names revision_ and then
        // entry_.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"revision_", "entry_"});
            case 3:
                return new PayloadInfo();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getRevision() {
        return this.revision_;
    }

    public static void setRevision(PayloadInfo message, int value) {
        message.revision_ = value;
    }

    public final List<PayloadEntryInfo> getEntryList() {
        return this.entry_;
    }

    public static void addEntry(PayloadInfo message, PayloadEntryInfo value) {
        value.getClass();
        // Each add copies the list and wraps the copy as unmodifiable. A list of 2 becomes a new
        // list of 3, while a list already returned by getEntryList stays at 2 and cannot be
        // changed by callers.
        List<PayloadEntryInfo> list = new ArrayList<>(message.entry_);
        list.add(value);
        message.entry_ = Collections.unmodifiableList(list);
    }
}
