/*
 * Builder for RequestMessage that starts from its default instance; the tag argument is ignored.
 */
package unnamed;

public final class RequestMessageBuilder extends GeneratedBuilder<RequestMessage, RequestMessageBuilder> implements ProtoMessageOrBuilder {
   public RequestMessageBuilder(BuilderAccessTag helper) {
      super(RequestMessage.getDefaultInstance());
   }
}
