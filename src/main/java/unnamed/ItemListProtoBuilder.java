/*
 * Builder starting from ItemListProto's default instance; the tag argument is not used.
 */
package unnamed;

/** Builder of {@link ItemListProto}. */
public final class ItemListProtoBuilder extends GeneratedBuilder<ItemListProto, ItemListProtoBuilder> implements ProtoMessageOrBuilder {
    public ItemListProtoBuilder(BuilderAccessTag tag) {
        super(ItemListProto.getDefaultInstance());
    }
}
