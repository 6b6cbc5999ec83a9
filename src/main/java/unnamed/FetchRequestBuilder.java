package unnamed;

/**
 * Every builder starts from FetchRequest.defaultInstance(), whichever constructor is used.
 */
public final class FetchRequestBuilder extends GeneratedBuilder<FetchRequest, FetchRequestBuilder> implements ProtoMessageOrBuilder {
    public FetchRequestBuilder() {
        super(FetchRequest.defaultInstance());
    }

    // The tag parameter is unused; this behaves like the no-argument constructor.
    public FetchRequestBuilder(BuilderAccessTag tag) {
        super(FetchRequest.defaultInstance());
    }
}
