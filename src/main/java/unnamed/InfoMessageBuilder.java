/*
 * Builder for InfoMessage, started from its default instance; both constructors do the same thing
 * and ignore the tag argument.
 */
package unnamed;

public final class InfoMessageBuilder extends GeneratedBuilder<InfoMessage, InfoMessageBuilder> implements ProtoMessageOrBuilder {
   public InfoMessageBuilder() {
      super(InfoMessage.getDefaultInstance());
   }

   public InfoMessageBuilder(BuilderAccessTag helper) {
      super(InfoMessage.getDefaultInstance());
   }
}
