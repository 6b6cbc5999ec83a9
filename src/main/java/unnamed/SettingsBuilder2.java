/*
 * Builder for SettingsMessage that starts from the message's shared default instance.
 */
package unnamed;

public final class SettingsBuilder2 extends GeneratedBuilder<SettingsMessage, SettingsBuilder2> implements ProtoMessageOrBuilder {
  public SettingsBuilder2() {
    super(SettingsMessage.getDefaultInstance());
  }
}
