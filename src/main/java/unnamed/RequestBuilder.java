/*
 * Builds RequestMessage values starting from its default instance.
 */
package unnamed;

public final class RequestBuilder extends GeneratedBuilder<RequestMessage, RequestBuilder> implements ProtoMessageOrBuilder {
    public RequestBuilder() {
        super(RequestMessage.getDefaultInstance());
    }
}
