package unnamed;

public final class ListBuilder extends ProtoBuilder<ListMessage, ListBuilder> implements ProtoMessageOrBuilder {
    public ListBuilder() {
        super(ListMessage.getDefaultInstance());
    }

    public ListBuilder(ListBuilderAccess marker) {
        super(ListMessage.getDefaultInstance());
    }
}
