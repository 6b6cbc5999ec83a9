package unnamed;

public final class InfoMessageBuilder extends MessageBuilderBase<InfoMessage, InfoMessageBuilder> implements ProtoMessageOrBuilder {
   public InfoMessageBuilder() {
      super(InfoMessage.getDefaultInstance());
   }

   public InfoMessageBuilder(InfoMessageHelper helper) {
      super(InfoMessage.getDefaultInstance());
   }
}
