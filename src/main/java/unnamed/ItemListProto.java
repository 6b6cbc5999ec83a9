/*
 * Lite-style protocol buffer message holding a revision, a presence bit field and two repeated
 * item lists. One default instance is built and registered in the static initializer,
 * dynamicMethod returns per-message objects chosen by an integer code, and the static setters
 * write list elements, swapping an unmodifiable list for a copy first.
 */
package unnamed;

import java.util.List;

public final class ItemListProto extends ProtoMessage<ItemListProto, ItemListProtoBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final ItemListProto DEFAULT_INSTANCE;
    private boolean active;
    private boolean enabled;
    private int presence;
    /**
     * Both item lists start as ProtoArrayList.EMPTY, cast through the raw type to the element
     * type.
     */
    private ProtoList<PrimaryItemProto> primaryItems = (ProtoList<PrimaryItemProto>) (ProtoList) ProtoArrayList.EMPTY;
    private int revision;
    private ProtoList<ProtoMessage2> secondaryItems = (ProtoList<ProtoMessage2>) (ProtoList) ProtoArrayList.EMPTY;

    public final int getSecondaryItemCount() {
        return secondaryItems.size();
    }

    public final int getPrimaryItemCount() {
        return primaryItems.size();
    }

    public final ProtoMessage2 getSecondaryItem(int i) {
        return secondaryItems.get(i);
    }

    public final PrimaryItemProto getPrimaryItem(int i) {
        return primaryItems.get(i);
    }

    public static ItemListProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one: code 1 returns byte 1, code 2 null, code 3 the message
        // info naming both element classes, 4 a new message, 5 a new builder, 6 the default
        // instance, and any other code null.
        switch (method - 1) {
            case 0:
                Byte b = (byte) 1;
                return b;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", PrimaryItemProto.class, "", ProtoMessage2.class, "", ""});
            case 3:
                return new ItemListProto();
            case 4:
                return new ItemListProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setPrimaryItem(ItemListProto itemListProto, int i, PrimaryItemProto primaryItemProto) {
        ProtoList<PrimaryItemProto> list = itemListProto.primaryItems;
        // A list that reports itself unmodifiable is replaced by a copy before the write, so set
        // never runs on it; a list returned earlier by getPrimaryItemList then no longer reflects
        // this message.
        if (!list.isModifiable()) {
            itemListProto.primaryItems = ProtoMessage.copyList(list);
        }
        itemListProto.primaryItems.set(i, primaryItemProto);
    }

    static {
        ItemListProto defaultInstance = new ItemListProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ItemListProto.class, defaultInstance);
    }

    public final boolean hasPresence() {
        // Tests bit 0 only: presence 3 gives true, presence 2 gives false.
        return (this.presence & 1) != 0;
    }

    public static void setSecondaryItem(ItemListProto itemListProto, int i, ProtoMessage2 protoMessage2) {
        ProtoList<ProtoMessage2> list = itemListProto.secondaryItems;
        // Same copy-before-write rule as setPrimaryItem.
        if (!list.isModifiable()) {
            itemListProto.secondaryItems = ProtoMessage.copyList(list);
        }
        itemListProto.secondaryItems.set(i, protoMessage2);
    }

    public final int getRevision() {
        return revision;
    }

    public final List<ProtoMessage2> getSecondaryItemList() {
        // Returns the field itself rather than a copy.
        return secondaryItems;
    }

    public final List<PrimaryItemProto> getPrimaryItemList() {
        return primaryItems;
    }
}
