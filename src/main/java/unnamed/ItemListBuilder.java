/*
 * Builder for ItemList whose setters edit the held instance through ItemList's static mutators.
 */
package unnamed;

/** Builder of {@link ItemList}. */
public final class ItemListBuilder extends GeneratedBuilder<ItemList, ItemListBuilder> implements ProtoMessageOrBuilder {
    public ItemListBuilder(BuilderAccessTag tag) {
        super(ItemList.getDefaultInstance());
    }

    public final ItemListBuilder addItem(ListItem value) {
        // copyOnWrite runs before the first change after a build. isBuilt is then cleared, so
        // later setters write straight into the copy until the next build.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ItemList.addItem(this.instance, value);
        return this;
    }

    public final ItemListBuilder setRevision(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ItemList.setRevision(this.instance, value);
        return this;
    }
}
