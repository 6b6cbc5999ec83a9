/*
 * Builder for KeyMessage that starts from the message's default instance.
 */
package unnamed;

public final class KeyMessageBuilder extends GeneratedBuilder<KeyMessage, KeyMessageBuilder> implements ProtoMessageOrBuilder {
   public KeyMessageBuilder() {
      super(KeyMessage.getDefaultInstance());
   }
}
