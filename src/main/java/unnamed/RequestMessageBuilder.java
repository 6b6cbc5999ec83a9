package unnamed;

public final class RequestMessageBuilder extends GeneratedBuilder<RequestMessage, RequestMessageBuilder> implements RequestMessageOrBuilder {
   public RequestMessageBuilder(RequestMessageHelper helper) {
      super(RequestMessage.getDefaultInstance());
   }
}
