/*
 * Lite protobuf message holding a repeated ListItem field and an int revision. It uses the same
 * default-instance, builder and parse pattern as ConfigMessage, and its static helpers change a
 * given instance's fields directly.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

import java.util.List;

public final class ItemList extends ProtoMessage<ItemList, ItemListBuilder> implements ProtoMessageOrBuilder, LiteMessageBase {
    private static final ItemList defaultInstance;

    /**
     * Starts as the shared empty list; addItem swaps in a mutable copy whenever the current list
     * reports it cannot be modified.
     */
    private ProtoList<ListItem> items_ = (ProtoList<ListItem>) (ProtoList) ProtoArrayList.EMPTY;

    private int revision_;

    public static void addItem(ItemList list, ListItem value) {
        // Throws NullPointerException for a null item before the list is touched.
        value.getClass();
        ProtoList<ListItem> tmp = list.items_;
        if (!tmp.isModifiable()) {
            int s = tmp.size();
            // Growth example: an unmodifiable list of 3 items is copied with capacity 6, while an
            // empty one gets capacity 10.
            list.items_ = tmp.mutableCopyWithCapacity(s == 0 ? 10 : s * 2);
        }
        list.items_.add(value);
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) defaultInstance.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo2(defaultInstance, "", new Object[]{"", "", ListItem.class});
            case 4:
                return new ItemList();
            case 5:
                return new ItemListBuilder(null);
            case 6:
                return defaultInstance;
        }
        return null;
    }

    public static ItemList getDefaultInstance() {
        return defaultInstance;
    }

    public static ItemList parseFrom(byte[] byteString, ExtensionRegistryLite extensionRegistryLite) {
        return (ItemList) ProtoMessage.parseMessage(defaultInstance, byteString, extensionRegistryLite);
    }

    static {
        ItemList itemList = new ItemList();
        defaultInstance = itemList;
        ProtoMessage.registerDefaultInstance(ItemList.class, itemList);
    }

    /**
     * Sets the field directly on the given message, with no builder step.
     */
    public static void setRevision(ItemList list, int value) {
        list.revision_ = value;
    }

    public final int getItemsCount() {
        return items_.size();
    }

    public final ListItem getItem(int index) {
        return items_.get(index);
    }

    public final int getRevision() {
        return revision_;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public final List<ListItem> getItemsList() {
        return items_;
    }

}
