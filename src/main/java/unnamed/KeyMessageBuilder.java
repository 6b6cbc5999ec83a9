package unnamed;

public final class KeyMessageBuilder extends GeneratedBuilder<KeyMessage, KeyMessageBuilder> implements RequestMessageOrBuilder {
   public KeyMessageBuilder() {
      super(KeyMessage.getDefaultInstance());
   }
}
