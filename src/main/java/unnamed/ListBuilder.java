/*
 * Builds ListMessage values from its default instance; the marker constructor ignores its
 * argument.
 */
package unnamed;

public final class ListBuilder extends GeneratedBuilder<ListMessage, ListBuilder> implements ProtoMessageOrBuilder {
    public ListBuilder() {
        super(ListMessage.getDefaultInstance());
    }

    public ListBuilder(BuilderAccessTag marker) {
        super(ListMessage.getDefaultInstance());
    }
}
