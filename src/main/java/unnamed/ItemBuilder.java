/*
 * Builder starting from ProtoItem's default instance. Both constructors do the same, and the tag
 * argument is ignored.
 */
package unnamed;

/** Builder of {@link ProtoItem}, the elements of a {@link ProtoItemList}. */
public final class ItemBuilder extends GeneratedBuilder<ProtoItem, ItemBuilder> implements ProtoMessageOrBuilder {
    public ItemBuilder() {
        super(ProtoItem.getDefaultInstance());
    }

    public ItemBuilder(BuilderAccessTag tag) {
        super(ProtoItem.getDefaultInstance());
    }
}
