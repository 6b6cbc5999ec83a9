package unnamed;

public final class RequestBuilder extends GeneratedBuilder<RequestMessage, RequestBuilder> implements RequestMessageOrBuilder {
    public RequestBuilder() {
        super(RequestMessage.getDefaultInstance());
    }
}
